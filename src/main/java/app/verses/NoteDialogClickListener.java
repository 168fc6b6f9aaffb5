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
					 * The fields are reused here. noteView holds the note string, chapter the
					 * chapter, verseNumber the verse and dialog the paragraph number.
					 */
					public NoteDialogClickListener(MultiViewAdapter activity, String text, String note, Integer chapter, Integer verse, Integer paragraph, int mode)
					{
										owner = activity;
										this.text = text;
										noteView = note;
										this.chapter = chapter;
										verseNumber = verse;
										dialog = paragraph;
										this.mode = mode;
					}

					/**
					 * Here noteView holds the edit field, chapter the Note, verseNumber the
					 * ItemViewHolder and dialog the Dialog to close. The casts in onClick rely on
					 * this mapping.
					 */
					public NoteDialogClickListener(NoteAdapter activity, TextView readingClickListener, String text, Note paragraph, ItemViewHolder dialog, Dialog verseNumber)
					{
										owner = activity;
										noteView = readingClickListener;
										this.text = text;
										chapter = paragraph;
										this.verseNumber = dialog;
										this.dialog = verseNumber;
										mode = 4;
					}

					@Override
					public void onClick(View arg0)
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
