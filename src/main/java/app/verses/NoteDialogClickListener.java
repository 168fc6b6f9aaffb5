package app.verses;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import model.Note;

/**
 * One listener serves two owners. Modes 0 to 3 come from MultiViewAdapter and call showDialog. The
 * NoteAdapter constructor fixes mode 4, which saves the edited note.
 */
public final class NoteDialogClickListener implements View.OnClickListener
{
					public final String text;
					public final int mode;
					public final Object noteView;
					public final Object chapter;
					public final Object verseNumber;
					public final Object dialog;
					public final RecyclerView.Adapter owner;

					/**
					 * The fields are reused here. noteView holds the book name, chapter the
					 * chapter, verseNumber the first verse and dialog the last verse.
					 */
					public NoteDialogClickListener(MultiViewAdapter adapter, String text, String bookName, Integer chapter, Integer verseStart, Integer verseEnd, int mode)
					{
										owner = adapter;
										this.text = text;
										noteView = bookName;
										this.chapter = chapter;
										verseNumber = verseStart;
										dialog = verseEnd;
										this.mode = mode;
					}

					/**
					 * Here noteView holds the edit field, chapter the Note, verseNumber the
					 * ItemViewHolder and dialog the Dialog to close. The casts in onClick rely on
					 * this mapping.
					 */
					public NoteDialogClickListener(NoteAdapter adapter, TextView noteField, String text, Note note, ItemViewHolder holder, Dialog dialog)
					{
										owner = adapter;
										noteView = noteField;
										this.text = text;
										chapter = note;
										this.verseNumber = holder;
										this.dialog = dialog;
										mode = 4;
					}

					@Override
					public void onClick(View view)
					{
										switch (mode)
										{
										case 0 -> {
												((MultiViewAdapter) owner).showDialog((Integer) chapter, (Integer) verseNumber, (Integer) dialog, text, (String) noteView);
										}
										case 1 -> {
												((MultiViewAdapter) owner).showDialog((Integer) chapter, (Integer) verseNumber, (Integer) dialog, text, (String) noteView);
										}
										case 2 -> {
												((MultiViewAdapter) owner).showDialog((Integer) chapter, (Integer) verseNumber, (Integer) dialog, text, (String) noteView);
										}
										case 3 -> {
												((MultiViewAdapter) owner).showDialog((Integer) chapter, (Integer) verseNumber, (Integer) dialog, text, (String) noteView);
										}
										default -> {
												var adapter = (NoteAdapter) owner;
												var note = ((TextView) noteView).getText().toString();
												var closeDialog = (Dialog) dialog;
												// An empty note is never written to the database;
												// the dialog just closes.
												if (!note.isEmpty())
												{
																	// The row position is read at click time and saved
																	// as the note's position.
																	adapter.db.updateNote(note, text, ((Note) chapter).id, NoteAdapter.formatNow(), ((ItemViewHolder) verseNumber).getAdapterPosition());
																	var toast = Toast.makeText(adapter.activity, "Note was updated", Toast.LENGTH_SHORT);
																	toast.setGravity(Gravity.CENTER, 0, 0);
																	toast.show();
												}
												else
												{
																	closeDialog.dismiss();
												}
												// This runs on both paths, so every click closes the
												// dialog.
												closeDialog.dismiss();
										}
										}

					}
}
