/*
 * Runnable posted to a UI handler that does one of two UI jobs chosen by mode, using four untyped
 * fields whose real types depend on that mode. Mode 0 shows the restore progress dialog again and
 * sets its bar from the More activity's restoreProgress. Any other mode builds a verse actions
 * dialog for a NoteAdapter row and wires its buttons to listeners that get the adapter, note, view
 * holder, text and dialog. run() casts each field, so the caller must pass objects that match the
 * mode or a ClassCastException is thrown.
 */
package app.handlers;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import model.Note;
import app.verses.DialogActionListener;
import app.verses.HighlightClickListener;
import app.verses.ItemViewHolder;
import app.verses.NoteAdapter;
import app.verses.ShareClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.braladex.isaac.More;
import com.braladex.isaac.R;

public final class DialogPoster implements Runnable {
    /**
     * In mode 0 these hold the More activity (target), the Dialog (payload), the ProgressBar
     * (extra) and the status TextView (view); in any other mode they hold a NoteAdapter, a Note,
     * an ItemViewHolder and the verse's String text.
     */
    public final Object extra;
    public final int mode;
    public final Object payload;
    public final Object target;
    public final Object view;

    /**
     * Stores the five values as given and does not check that they fit the mode.
     */
    public DialogPoster(Object target, Object payload, Object extra, Object view, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.view = view;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                // Posted once per progress step, so show(), the scale and the text are reapplied
                // each time. The bar's value tracks More.restoreProgress.
                More more = (More) target;
                // getClass() is called so that a null target fails here with a
                // NullPointerException before any dialog work.
                more.getClass();
                ((Dialog) payload).show();
                ProgressBar progressBar = (ProgressBar) extra;
                progressBar.setScaleY(4.0f);
                progressBar.setProgress(more.restoreProgress);
                ((TextView) view).setText("Restoring your data");
                break;
            default:
                NoteAdapter noteAdapter = (NoteAdapter) target;
                noteAdapter.getClass();
                Note note = (Note) payload;
                ItemViewHolder itemViewHolder = (ItemViewHolder) extra;
                String text = (String) view;
                // The adapter's activity is the dialog's context, and the layout is set before any
                // view lookup.
                Dialog dialog = new Dialog(noteAdapter.activity);
                dialog.setContentView(R.layout.dialog_verse_actions);
                // getWindow() can return null, so the animation is set only when a window exists,
                // and before show() so that the opening uses it.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
                dialog.show();
                // A note whose verse is 16 gives the title "Verse 16".
                String title = "Verse " + note.verse;
                TextView textView = dialog.findViewById(R.id.verse_dialog_title);
                // Every action button is then looked up in the same layout. The six color buttons
                // share HighlightClickListener and differ only by the last int passed. Copy and
                // share differ by 0 and 1, and the clear action uses the constructor without an
                // int. If an id is missing, findViewById returns null and the setOnClickListener
                // call throws.
                textView.setText(title);
                ((FloatingActionButton) dialog.findViewById(R.id.action_go_to_verse)).setOnClickListener(new DialogActionListener(noteAdapter, dialog, itemViewHolder, 2));
                ((FloatingActionButton) dialog.findViewById(R.id.action_note)).setOnClickListener(new DialogActionListener(noteAdapter, note, itemViewHolder, 3, false));
                ((MaterialButton) dialog.findViewById(R.id.highlight_blue)).setOnClickListener(new HighlightClickListener(noteAdapter, itemViewHolder, note, text, dialog, 4));
                ((MaterialButton) dialog.findViewById(R.id.highlight_yellow)).setOnClickListener(new HighlightClickListener(noteAdapter, itemViewHolder, note, text, dialog, 5));
                ((MaterialButton) dialog.findViewById(R.id.highlight_pink)).setOnClickListener(new HighlightClickListener(noteAdapter, itemViewHolder, note, text, dialog, 6));
                ((MaterialButton) dialog.findViewById(R.id.highlight_green)).setOnClickListener(new HighlightClickListener(noteAdapter, itemViewHolder, note, text, dialog, 0));
                ((MaterialButton) dialog.findViewById(R.id.highlight_grey)).setOnClickListener(new HighlightClickListener(noteAdapter, itemViewHolder, note, text, dialog, 1));
                ((MaterialButton) dialog.findViewById(R.id.highlight_red)).setOnClickListener(new HighlightClickListener(noteAdapter, itemViewHolder, note, text, dialog, 2));
                ((FloatingActionButton) dialog.findViewById(R.id.action_copy)).setOnClickListener(new ShareClickListener(noteAdapter, text, 0));
                ((FloatingActionButton) dialog.findViewById(R.id.action_share)).setOnClickListener(new ShareClickListener(noteAdapter, text, 1));
                ((TextView) dialog.findViewById(R.id.action_clear_highlight)).setOnClickListener(new HighlightClickListener(noteAdapter, dialog, itemViewHolder, note, text));
                break;
        }
    }
}
