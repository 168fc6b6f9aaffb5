/*
 * Builds More's dialogs and navigation wiring as a Runnable that MoreBackgroundTask posts to its
 * handler. The favorites dialog only attaches click listeners: DismissDialogClickListener closers
 * plus MoreDialogClickListener modes 0 and 1 for the accept and decline views. The backup path
 * first reads five lists from more.verseDao. It then either shows a toast when all are empty, or
 * shows a dialog whose accept view hands the lists and the dialog to SaveDataListener.
 */
package app.handlers;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.braladex.isaac.More;
import com.braladex.isaac.R;

import java.util.ArrayList;

import callbacks.MoreSpinnerSelectionListener;

/**
 * Runs one of three UI tasks for More.
 *
 * <pre>
 *   mode == 0  → dialogFavorites
 *   mode == 1  → setOnItemSelectedListener on bottomNav
 *   otherwise  → dialogSave        (shows backup dialog)
 * </pre>
 */
public final class MoreDialogTask implements Runnable {

    public final int    mode;
    public final More   more;

    public MoreDialogTask(More more, int mode) {
        this.mode = mode;
        this.more = more;
    }

    @Override
    public void run() {
        switch (mode) {

            case 0: {
                final Dialog dialogFavorites = new Dialog(more);
                dialogFavorites.setContentView(R.layout.dialog_favorites);
                if (dialogFavorites.getWindow() != null) {
                    dialogFavorites.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                }
                dialogFavorites.show();
                TextView textViewDismissDescribeParabiblical = dialogFavorites.findViewById(R.id.textViewDismissDescribeParabiblical);
                DismissDialogClickListener favoritesDialogListener = new DismissDialogClickListener
                        (dialogFavorites, 1);
                // Listener mode 1 only dismisses, so this view just closes the dialog.
                textViewDismissDescribeParabiblical.setOnClickListener(favoritesDialogListener);
                TextView textViewNoNeed = dialogFavorites.findViewById(R.id.textViewNoNeed);
                DismissDialogClickListener noNeedDialogListener = new DismissDialogClickListener
                        (dialogFavorites, 2);
                // A View keeps a single click listener, so this closer is replaced two lines below
                // by MoreDialogClickListener mode 1, and that one is what runs.
                textViewNoNeed.setOnClickListener(noNeedDialogListener);
                TextView textViewSure = dialogFavorites.findViewById(R.id.textViewSure);
                // Accept and decline both go to MoreDialogClickListener with the same dialog and
                // are told apart by modes 0 and 1.
                MoreDialogClickListener redListener = new MoreDialogClickListener(more, dialogFavorites, 0);
                textViewSure.setOnClickListener(redListener);
                textViewNoNeed.setOnClickListener(new MoreDialogClickListener(more, dialogFavorites, 1));
                break;
            }

            case 1: {
                // setOnItemSelectedListener replaces any listener set earlier. Mode 5 of
                // MoreSpinnerSelectionListener is the one wired for More.
                more.bottomNav.setOnItemSelectedListener
                        (new MoreSpinnerSelectionListener(5, more));
                break;
            }

            default: {
                // Raw ArrayList types, so element types are not checked here. Going by the DAO
                // calls, alBookmarks holds highlighted verses, alRanges favorite verses and
                // alTopics favorite readings.
                ArrayList alNotes = more.verseDao.getNotedVerses();
                ArrayList alBookmarks = more.verseDao.getHighlightedVerses();
                ArrayList alRanges = more.verseDao.getFavoriteVerses();
                ArrayList alTopics = more.verseDao.getFavoriteReadings();
                ArrayList alStories = more.verseDao.getFavoriteStories();

                // The toast shows only when all five lists are empty.
                if (alNotes.isEmpty() && alBookmarks.isEmpty() && alRanges.isEmpty() && alTopics.isEmpty() && alStories.isEmpty()) {
                    // Example: a user with one highlighted verse and nothing else gets the dialog,
                    // not this toast.
                    Toast.makeText(more, "Nothing to back up: try saving something first",
                            Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialogSave = new Dialog(more);
                    dialogSave.setContentView(R.layout.dialog_save);
                    if (dialogSave.getWindow() != null) {
                        dialogSave.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    }
                    dialogSave.show();
                    TextView textViewSlowAndDeliberate = dialogSave.findViewById(R.id.textViewSlowAndDeliberate);
                    // The layout's message view is reused for the backup question by replacing its
                    // text.
                    textViewSlowAndDeliberate.setText("Do you want to backup your data?");
                    TextView textViewNoNeed = dialogSave.findViewById(R.id.textViewNoNeed);
                    DismissDialogClickListener noNeedDialogListener = new DismissDialogClickListener
                            (dialogSave, 3);
                    // Decline uses dismiss mode 3 and writes nothing.
                    textViewNoNeed.setOnClickListener(noNeedDialogListener);
                    TextView textViewSure = dialogSave.findViewById(R.id.textViewSure);
                    // All five lists go to the save listener.
                    SaveDataListener saveDataListener = new SaveDataListener(more, alNotes,
                            alBookmarks, alRanges, alTopics, alStories, dialogSave);
                    // Saving starts only from this click. Showing the dialog leaves the data
                    // untouched.
                    textViewSure.setOnClickListener(saveDataListener);
                }
            }
        }
    }
}
