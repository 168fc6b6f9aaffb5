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
import model.EventRecord;
import model.Note;
import app.handlers.DismissDialogClickListener;

/**
 * Click handler for dialog and list actions. What first and second hold depends on mode; see each
 * case.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Object first;
    public final Object second;

    public DialogActionListener(RecyclerView.Adapter adapter, Object first, Object second, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.first = first;
        this.second = second;
    }

    /**
     * The boolean is never read. This overload only swaps first and second.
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
            // Bookmark jump: first is the book name, second the Note. pos is the zero-based
            // chapter and rec the bookmark position.
            case 0 -> {
                final MultiViewAdapter x = (MultiViewAdapter) owner;
                ((VerseDao) x.helper).updateBookChapter((String) first, ((Note) second).chapter);
                Context ctx = x.context;
                Intent intent = new Intent(ctx, MainActivity.class);
                SharedPreferences pref = ctx.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("pos", ((Note) second).chapter - 1);
                editor.putInt("rec", ((Note) second).bookmarkPosition);
                editor.apply();
                ctx.startActivity(intent);

            }
            // first is the row id, second the open dialog. Blanking the bookmark columns keeps the
            // niv row itself, and the database is opened only for this update.
            case 1 -> {
                final MultiViewAdapter x = (MultiViewAdapter) owner;
                ((VerseDao) x.helper).openDb();
                ContentValues values20 = new ContentValues();
                values20.put("bkname", "");
                values20.put("bkdetails", "");
                values20.put("ishighlighted", 0);
                ((VerseDao) x.helper).db.update("niv", values20, "id=?", new String[]{String.valueOf((Integer) first)});
                ((VerseDao) x.helper).closeDb();
                ((Dialog) second).dismiss();
                Context ctx = x.context;
                ctx.startActivity(new Intent(ctx, ViewBookmarks.class));
            }
            // The dialog in first is dismissed before MainActivity opens with the result from the
            // ItemViewHolder in second.
            case 2 -> {
                final NoteAdapter x = (NoteAdapter) owner;
                ((Dialog) first).dismiss();
                x.openMainActivity(((ItemViewHolder) second).getAdapterPosition());
            }
            // Builds the note editor. first is the ItemViewHolder and second the Note being edited.
            case 3 -> {
                final NoteAdapter x = (NoteAdapter) owner;
                Context ma = x.activity;
                Dialog openDialog2 = new Dialog(ma);
                openDialog2.setContentView(R.layout.new_note);

                if (openDialog2.getWindow() != null) {
                    openDialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimatioOut;
                }
                TextView vsv = openDialog2.findViewById(R.id.txt_save);
                final TextView pdf1 = openDialog2.findViewById(R.id.txt_edit_note);
                final Note Note = (Note) second;
                String note = Note.noteText;
                // Prefilled only when a note already exists; otherwise the field keeps its layout
                // text.
                if (!TextUtils.isEmpty(note)) pdf1.setText(note);

                String ref = Note.book + " " + Note.chapter + ":" + Note.verse;
                String refText = "Note: " + ref;
                final TextView Fio = openDialog2.findViewById(R.id.txt_content_ref);
                Fio.setText(refText);
                pdf1.setNestedScrollingEnabled(true);

                InputMethodManager imm = (InputMethodManager) ma.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is shown only if the field already has focus. Otherwise it is
                // hidden using the clicked view's window token.
                if (pdf1.isFocused()) imm.showSoftInput(pdf1, InputMethodManager.SHOW_FORCED);
                else imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                pdf1.setOnTouchListener(new NoInterceptTouchListener());

                openDialog2.show();

                final TextView quit = openDialog2.findViewById(R.id.btn_exit);
                quit.setOnClickListener(new DismissDialogClickListener(openDialog2, 9));

                ItemViewHolder tu = (ItemViewHolder) first;

                vsv.setOnClickListener(new NoteDialogClickListener(x, pdf1, refText, Note, tu, openDialog2));
            }
            // Same as mode 0, except rec takes the note position.
            case 4 -> {
                final MultiViewAdapter x = (MultiViewAdapter) owner;
                ((VerseDao) x.helper).updateBookChapter((String) first, ((Note) second).chapter);
                Context ctx = x.context;
                Intent intent = new Intent(ctx, MainActivity.class);
                SharedPreferences pref = ctx.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("pos", ((Note) second).chapter - 1);
                editor.putInt("rec", ((Note) second).notePosition);
                editor.apply();
                ctx.startActivity(intent);
            }
            // Clears the note columns of row first and sets isnoted to 0. Then it closes the
            // dialog in second and opens the notes list.
            case 5 -> {
                final MultiViewAdapter x = (MultiViewAdapter) owner;
                ((VerseDao) x.helper).openDb();
                ContentValues values20 = new ContentValues();
                values20.put("notes", "");
                values20.put("notename", "");
                values20.put("createdate", "");
                values20.put("isnoted", 0);
                ((VerseDao) x.helper).db.update("niv", values20, "id=?",
                        new String[]{String.valueOf((Integer) first)});
                ((VerseDao) x.helper).closeDb();
                Context ctx = x.context;
                Toast.makeText(ctx, "Deleting note...", Toast.LENGTH_SHORT).show();
                ((Dialog) second).dismiss();
                ctx.startActivity(new Intent(ctx, ViewNotes.class));

            }
            // Any other mode: second is an EventRecord whose id is sent along with first as
            // "topic".
            default -> {
                final MultiViewAdapter x = (MultiViewAdapter) owner;
                final Intent y = new Intent(x.context, ReadFavorite.class);
                y.putExtra("id", ((EventRecord) second).id);
                y.putExtra("topic", (String) first);
                x.context.startActivity(y);
            }
        }
    }
}
