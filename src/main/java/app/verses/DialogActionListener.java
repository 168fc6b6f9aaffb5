/*
 * Handles clicks from list rows and dialogs by switching on mode, with first and second carrying
 * arguments whose types depend on that mode. Modes 0 and 4 record a book and chapter through a
 * MultiViewAdapter's VerseDao, store a zero-based chapter and a row position in the "FileName"
 * preferences and start MainActivity. Modes 1 and 5 clear bookmark or note columns of one "niv"
 * row, dismiss a dialog and reopen the matching list screen. Modes 2 and 3 need a NoteAdapter
 * owner, and mode 3 builds a note editor whose save button is handled by NoteDialogClickListener.
 * An owner of the wrong adapter class for its mode makes onClick throw ClassCastException.
 */
package app.verses;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.braladex.isaac.MainActivity;
import com.braladex.isaac.R;
import com.braladex.isaac.ReadFavorite;
import com.braladex.isaac.ViewBookmarks;
import com.braladex.isaac.ViewNotes;

import app.bible.data.VerseDao;
import model.ReadingRecord;
import model.Note;
import app.handlers.DismissDialogClickListener;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    /**
     * Type depends on mode: a book name String in modes 0 and 4, a row id Integer in 1 and 5, a
     * Dialog in 2, an ItemViewHolder in 3, and a topic String in any other mode.
     */
    public final Object first;
    /**
     * Type depends on mode: a Note in modes 0, 3 and 4, a Dialog in 1 and 5, an ItemViewHolder in
     * 2, and a ReadingRecord in any other mode.
     */
    public final Object second;

    public DialogActionListener(RecyclerView.Adapter adapter, Object first, Object second, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the two arguments in reverse order, so first receives the argument passed as second;
     * the boolean is never read and only selects this overload.
     */
    public DialogActionListener(RecyclerView.Adapter adapter, Object first, Object second, int mode, boolean swapped) {
        this.mode = mode;
        this.owner = adapter;
        this.second = first;
        this.first = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Chapter 3 is saved as "pos" 2, and "rec" takes the bookmark position. apply()
            // updates the in-memory preferences at once, so MainActivity sees both values even
            // though the disk write happens later.
            case 0 -> {
                final MultiViewAdapter adapter = (MultiViewAdapter) owner;
                ((VerseDao) adapter.helper).updateBookChapter((String) first, ((Note) second).chapter);
                Context ctx = adapter.context;
                Intent intent = new Intent(ctx, MainActivity.class);
                SharedPreferences pref = ctx.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("pos", ((Note) second).chapter - 1);
                editor.putInt("rec", ((Note) second).bookmarkPosition);
                editor.apply();
                ctx.startActivity(intent);

            }
            // Blanks the bookmark name and details and clears the highlight flag of the row whose
            // id is first. The update goes straight to db, so it sits between openDb and closeDb.
            case 1 -> {
                final MultiViewAdapter adapter = (MultiViewAdapter) owner;
                ((VerseDao) adapter.helper).openDb();
                ContentValues values = new ContentValues();
                values.put("bkname", "");
                values.put("bkdetails", "");
                values.put("ishighlighted", 0);
                ((VerseDao) adapter.helper).db.update("niv", values, "id=?", new String[]{String.valueOf((Integer) first)});
                ((VerseDao) adapter.helper).closeDb();
                ((Dialog) second).dismiss();
                Context ctx = adapter.context;
                ctx.startActivity(new Intent(ctx, ViewBookmarks.class));
            }
            // The dialog in first is dismissed before MainActivity opens with the result from the
            // ItemViewHolder in second.
            case 2 -> {
                final NoteAdapter adapter = (NoteAdapter) owner;
                ((Dialog) first).dismiss();
                adapter.openMainActivity(((ItemViewHolder) second).getAdapterPosition());
            }
            // Builds the note editor. first is the ItemViewHolder and second the Note being edited.
            case 3 -> {
                final NoteAdapter adapter = (NoteAdapter) owner;
                Context context = adapter.activity;
                Dialog noteDialog = new Dialog(context);
                noteDialog.setContentView(R.layout.new_note);

                // getWindow() may return null, so the exit animation is set only when a window
                // exists.
                if (noteDialog.getWindow() != null) {
                    noteDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimatioOut;
                }
                TextView saveButton = noteDialog.findViewById(R.id.txt_save);
                final TextView noteField = noteDialog.findViewById(R.id.txt_edit_note);
                final Note note = (Note) second;
                String noteText = note.noteText;
                // TextUtils.isEmpty is true for both null and "", so in either case the field
                // keeps its layout text.
                if (!TextUtils.isEmpty(noteText)) noteField.setText(noteText);

                // A note for John 3:16 yields the reference "John 3:16", and the header reads
                // "Note: John 3:16".
                String ref = note.book + " " + note.chapter + ":" + note.verse;
                String refText = "Note: " + ref;
                final TextView referenceView = noteDialog.findViewById(R.id.txt_content_ref);
                referenceView.setText(refText);
                noteField.setNestedScrollingEnabled(true);

                // With focus already on the field the keyboard is forced open; otherwise it is
                // hidden, using the window token of the clicked view.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (noteField.isFocused()) imm.showSoftInput(noteField, InputMethodManager.SHOW_FORCED);
                else imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                noteField.setOnTouchListener(new NoInterceptTouchListener());

                noteDialog.show();

                final TextView quit = noteDialog.findViewById(R.id.btn_exit);
                quit.setOnClickListener(new DismissDialogClickListener(noteDialog, 9));

                ItemViewHolder holder = (ItemViewHolder) first;

                // The save listener is handed the field itself rather than its current text, so it
                // can read whatever was typed by the time save is pressed.
                saveButton.setOnClickListener(new NoteDialogClickListener(adapter, noteField, refText, note, holder, noteDialog));
            }
            // Same steps as mode 0, except that "rec" holds the note's position instead of the
            // bookmark position.
            case 4 -> {
                final MultiViewAdapter adapter = (MultiViewAdapter) owner;
                ((VerseDao) adapter.helper).updateBookChapter((String) first, ((Note) second).chapter);
                Context ctx = adapter.context;
                Intent intent = new Intent(ctx, MainActivity.class);
                SharedPreferences pref = ctx.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("pos", ((Note) second).chapter - 1);
                editor.putInt("rec", ((Note) second).notePosition);
                editor.apply();
                ctx.startActivity(intent);
            }
            // Clears the note text, its name, its creation date and the noted flag of the row
            // whose id is first, then shows a toast, dismisses the dialog in second and reopens
            // ViewNotes.
            case 5 -> {
                final MultiViewAdapter adapter = (MultiViewAdapter) owner;
                ((VerseDao) adapter.helper).openDb();
                ContentValues values = new ContentValues();
                values.put("notes", "");
                values.put("notename", "");
                values.put("createdate", "");
                values.put("isnoted", 0);
                ((VerseDao) adapter.helper).db.update("niv", values, "id=?",
                        new String[]{String.valueOf((Integer) first)});
                ((VerseDao) adapter.helper).closeDb();
                Context ctx = adapter.context;
                Toast.makeText(ctx, "Deleting note...", Toast.LENGTH_SHORT).show();
                ((Dialog) second).dismiss();
                ctx.startActivity(new Intent(ctx, ViewNotes.class));

            }
            // Any other mode: second is a ReadingRecord whose id is sent along with first as
            // "topic".
            default -> {
                final MultiViewAdapter adapter = (MultiViewAdapter) owner;
                final Intent intent = new Intent(adapter.context, ReadFavorite.class);
                intent.putExtra("id", ((ReadingRecord) second).id);
                intent.putExtra("topic", (String) first);
                adapter.context.startActivity(intent);
            }
        }
    }
}
