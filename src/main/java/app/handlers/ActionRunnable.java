package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import app.bible.data.VerseDao;
import app.verses.DialogActionListener;
import app.verses.MultiViewAdapter;
import app.verses.NoteAdapter;
import com.braladex.isaac.R;
import com.braladex.isaac.ViewFaves;
import com.braladex.isaac.ViewNotes;
import com.braladex.isaac.ViewReadFaves;
import com.braladex.isaac.ViewSingleEvent;
import com.braladex.isaac.ViewStoryFaves;
import model.Note;

/**
 * Runs one of several deferred actions, selected by {@code kind}.
 *
 * <ul>
 *   <li>0 – Post a {@link ViewRefresher} for {@link ViewNotes} to the handler
 *   <li>1 – Post a {@link ViewRefresher} for {@link ViewReadFaves} to the handler
 *   <li>2 – Post a {@link ViewRefresher} for {@link ViewSingleEvent} to the handler
 *   <li>3 – Post a {@link ViewRefresher} for {@link ViewStoryFaves} to the handler
 *   <li>4 – Build and show the add-to-custom dialog for a {@link MultiViewAdapter}
 *   <li>5 – Store the entry through the adapter's {@link VerseDao} and open {@link ViewFaves}
 *   <li>6 – Scroll the list of a {@link NoteAdapter} to the note's position
 *   <li>7 – Build and show the reading-watchlist dialog for a {@link MultiViewAdapter}
 * </ul>
 */
public final class ActionRunnable implements Runnable {

  public final int kind;
  public final Object owner;
  public final Object payload;

  /**
   * Argument order is owner, kind, payload. The casts in run() fix the pairing: owner and payload
   * must have the types listed above for the chosen kind, or run() throws ClassCastException.
   */
  public ActionRunnable(Object owner, int kind, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ViewNotes viewNotes = (ViewNotes) owner;
        // getClass() throws NullPointerException for a null owner, so a missing view fails here
        // instead of inside the posted refresher.
        viewNotes.getClass();
        ((Handler) payload).post(new ViewRefresher(viewNotes, 1));
        return;
      case 1:
        ViewReadFaves viewReadFaves = (ViewReadFaves) owner;
        viewReadFaves.getClass();
        ((Handler) payload).post(new ViewRefresher(viewReadFaves, 2));
        return;
      case 2:
        ViewSingleEvent viewSingleEvent = (ViewSingleEvent) owner;
        viewSingleEvent.getClass();
        ((Handler) payload).post(new ViewRefresher(viewSingleEvent, 3));
        return;
      case 3:
        ViewStoryFaves viewStoryFaves = (ViewStoryFaves) owner;
        viewStoryFaves.getClass();
        ((Handler) payload).post(new ViewRefresher(viewStoryFaves, 4));
        return;
      case 4:
        MultiViewAdapter multiViewAdapter = (MultiViewAdapter) owner;
        multiViewAdapter.getClass();
        Context context = multiViewAdapter.context;
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.add_to_custom_dialog);

        // getWindow() may return null, so the animation is set only when a window exists; the
        // dialog is shown either way.
        if (dialog.getWindow() != null) {
          dialog.getWindow().getAttributes().windowAnimations = R.style.MyBackgroundAbBookSelect;
        }
        dialog.show();
        TextView cancelButton =
            ((TextView) dialog.findViewById(R.id.text_view_dialog_add_entry_btn_cancel));
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog, 8));
        TextView okayButton =
            (TextView) dialog.findViewById(R.id.text_view_dialog_add_entry_btn_okay);
        // payload must be an Integer here; it is passed unchanged to the okay button's listener.
        Integer num = (Integer) payload;
        okayButton.setOnClickListener(new DialogActionListener(multiViewAdapter, num, dialog, 1));
        return;
      case 5:
        MultiViewAdapter multiViewAdapter1 = (MultiViewAdapter) owner;
        Integer id = (Integer) payload;
        VerseDao dao = (VerseDao) multiViewAdapter1.helper;
        // The store call completes before ViewFaves is started.
        dao.setVerseOfDayFavorite(0, id);
        Context context5 = multiViewAdapter1.context;
        Intent intent = new Intent(context5, ViewFaves.class);
        context5.startActivity(intent);
        return;
      case 6:
        NoteAdapter noteAdapter = (NoteAdapter) owner;
        noteAdapter.getClass();
        Note note = (Note) payload;
        int notePosition = note.notePosition;
        noteAdapter.recyclerView.scrollToPosition(notePosition);
        return;
      case 7:
        MultiViewAdapter multiViewAdapter2 = (MultiViewAdapter) owner;
        multiViewAdapter2.getClass();
        Context context2 = multiViewAdapter2.context;
        Dialog dialog2 = new Dialog(context2);
        dialog2.setContentView(R.layout.note_layout_reading_entry_watchlist);

        if (dialog2.getWindow() != null) {
          dialog2.getWindow().getAttributes().windowAnimations = R.style.MyBackgroundAbBookSelect;
        }
        dialog2.show();
        TextView textView = ((TextView) dialog2.findViewById(R.id.text_view_dialog_add_entry_btn_cancel));
        textView.setOnClickListener(new DismissDialogClickListener(dialog2, 10));
        TextView textView1 = dialog2.findViewById(R.id.text_view_dialog_add_entry_btn_okay);
        Integer num2 = (Integer) payload;
        // Same flow as kind 4, but with the watchlist layout and listener kind 5 instead of 1.
        textView1.setOnClickListener(new DialogActionListener(multiViewAdapter2, num2, dialog2, 5));
        return;
    }
  }
}
