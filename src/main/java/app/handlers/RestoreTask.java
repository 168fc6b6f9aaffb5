/*
 * Restores user data from five backup text files behind a progress animation, in two stages that
 * share the More activity's restoreProgress field. A mode 0 task counts restoreProgress up to 100,
 * sleeping 30 ms per step and posting a DialogPoster to uiHandler for each step. It then posts a
 * mode 1 task to the same handler. That task hides the bar and text, reads the notes, bookmarks,
 * verse of the day, topic and story files line by line into VerseDao, and ends with a dismiss and
 * a success toast.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.bible.data.VerseDao;

import com.braladex.isaac.More;

import java.io.File;
import java.util.Scanner;

public final class RestoreTask implements Runnable {
    public final More activity;
    public final File bookmarksFile;
    public final Dialog dialog;
    /**
     * 0 for the animation stage, 1 for the import stage. It is set by the constructor used, since
     * both constructors take the same nine values in a different order.
     */
    public final int mode;
    public final File notesFile;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final File storiesFile;
    public final File topicFile;
    public final File verseFile;

    /**
     * Mode 0 constructor: the Dialog is the second argument.
     */
    public RestoreTask(More more, Dialog dialog, ProgressBar progressBar, TextView statusText, File notesFile, File bookmarksFile, File verseFile, File topicFile, File storiesFile) {
        this.mode = 0;
        this.activity = more;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.notesFile = notesFile;
        this.bookmarksFile = bookmarksFile;
        this.verseFile = verseFile;
        this.topicFile = topicFile;
        this.storiesFile = storiesFile;
    }

    /**
     * Mode 1 constructor: the ProgressBar is second and the Dialog fifth. The mode 0 run uses it
     * to hand over to the import stage.
     */
    public RestoreTask(More more, ProgressBar progressBar, TextView statusText, File notesFile, Dialog dialog, File bookmarksFile, File verseFile, File topicFile, File storiesFile) {
        this.mode = 1;
        this.activity = more;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.notesFile = notesFile;
        this.dialog = dialog;
        this.bookmarksFile = bookmarksFile;
        this.verseFile = verseFile;
        this.topicFile = topicFile;
        this.storiesFile = storiesFile;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Advance the progress bar, then run the actual restore on the handler
                while (true) {
                    More more = this.activity;
                    int progress = more.restoreProgress;
                    Handler handler = more.uiHandler;
                    TextView textView = this.statusText;

                    if (progress >= 100) {
                        // The import is posted rather than run here, so the views it hides are
                        // touched on the handler's thread.
                        handler.post(new RestoreTask(more, progressBar, textView, this.notesFile, dialog, this.bookmarksFile, this.verseFile, this.topicFile, this.storiesFile));
                        return;
                    } else {
                        // The new value is written before the DialogPoster is posted. The poster
                        // reads restoreProgress when it runs, so it may show a later value than
                        // this step's.
                        more.restoreProgress = progress + 1;
                        SystemClock.sleep(30L);
                        // One DialogPoster is posted per step to show the dialog and move the bar
                        // to the new restoreProgress.
                        handler.post(new DialogPoster(more, dialog, progressBar, textView, 0));
                    }
                }
            default:
                // getClass() makes a null activity fail with a NullPointerException before any
                // view is touched.
                activity.getClass();
                // The bar and status text are hidden before the import starts.
                this.progressBar.setVisibility(View.GONE);
                this.statusText.setVisibility(View.GONE);
                File notesBackup = this.notesFile;
                boolean exists = notesBackup.exists();
                // The value written to isfave for each topic and story id restored below.
                Integer favorite = 1;
                Dialog restoreDialog = this.dialog;
                // A missing file only dismisses and toasts, then the next file is tried. A read or
                // parse error does the same after the lines before it are imported; the scanner is
                // closed either way.
                if (exists) {
                    try (Scanner scanner = new Scanner(notesBackup)) {
                        while (scanner.hasNextLine()) {
                            // split("::") drops trailing empty fields, so "5::a::b::c::" gives
                            // four parts and is skipped like any line without exactly five.
                            String[] parts = scanner.nextLine().split("::");
                            if (parts.length == 5 && !TextUtils.isEmpty(parts[1])) {
                                // Fields 0 and 4 must be integers, so "5::a::b::c::0" calls
                                // updateNote("a", "b", 5, "c", 0). A non-integer field throws, and
                                // the catch ends this file with the same message as a missing
                                // file.
                                activity.verseDao.updateNote(parts[1], parts[2], Integer.parseInt(parts[0]), parts[3], Integer.parseInt(parts[4]));
                            }
                        }
                    } catch (Exception e) {
                        restoreDialog.dismiss();
                        Toast.makeText(activity, "Could not locate Notes backup file", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    restoreDialog.dismiss();
                    Toast.makeText(activity, "Could not locate Notes backup file", Toast.LENGTH_SHORT).show();
                }
                File bookmarksBackup = this.bookmarksFile;
                if (bookmarksBackup.exists()) {
                    try (Scanner scanner = new Scanner(bookmarksBackup)) {
                        while (scanner.hasNextLine()) {
                            String[] parts = scanner.nextLine().split("::");
                            // "2::a::b::c::1::0::3" calls updateHighlight("a", "b", 2, "c", 1, 0,
                            // 3). Fields 0, 4, 5 and 6 are parsed as integers.
                            if (parts.length == 7 && !TextUtils.isEmpty(parts[1])) {
                                activity.verseDao.updateHighlight(parts[1], parts[2], Integer.parseInt(parts[0]), parts[3], Integer.parseInt(parts[4]), Integer.parseInt(parts[5]), Integer.parseInt(parts[6]));
                            }
                        }
                    } catch (Exception e) {
                        restoreDialog.dismiss();
                        Toast.makeText(activity, "Could not locate Bookmarks backup file", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    restoreDialog.dismiss();
                    Toast.makeText(activity, "Could not locate Bookmarks backup file", Toast.LENGTH_SHORT).show();
                }
                File verseBackup = this.verseFile;
                if (verseBackup.exists()) {
                    try (Scanner scanner = new Scanner(verseBackup)) {
                        while (scanner.hasNextLine()) {
                            String[] parts = scanner.nextLine().split("::");
                            // The length test comes first, so parseInt sees only the second field
                            // of two-field lines. "x::7" calls setVerseOfDayFavorite(1, 7), "x::0"
                            // is skipped, and "x::y" throws and ends this file.
                            if (parts.length == 2 && Integer.parseInt(parts[1]) > 0) {
                                activity.verseDao.setVerseOfDayFavorite(1, Integer.parseInt(parts[1]));
                            }
                        }
                    } catch (Exception e) {
                        restoreDialog.dismiss();
                        Toast.makeText(activity, "Verse of the Day backup file not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    restoreDialog.dismiss();
                    Toast.makeText(activity, "Verse of the Day backup file not found", Toast.LENGTH_SHORT).show();
                }
                File topicBackup = this.topicFile;
                if (topicBackup.exists()) {
                    try (Scanner scanner = new Scanner(topicBackup)) {
                        while (scanner.hasNextLine()) {
                            // Each line must be a bare integer. An empty or non-numeric line
                            // throws and ends this file's import.
                            int topicId = Integer.parseInt(scanner.nextLine());
                            if (topicId > 0) {
                                VerseDao verseDao = activity.verseDao;
                                String[] whereArgs = new String[1];
                                Integer id = topicId;
                                // The database is opened and closed around each update, so a file
                                // of n ids opens it n times. An exception from the update lands in
                                // the same catch as a parse error.
                                verseDao.openDb();
                                ContentValues values = new ContentValues();
                                values.put("isfave", favorite);
                                whereArgs[0] = String.valueOf(id);
                                // Only rows whose id equals the line's value get isfave 1. An id
                                // with no matching row updates nothing and raises no error.
                                verseDao.db.update("reading", values, "id=?", whereArgs);
                                verseDao.closeDb();
                            }
                        }
                    } catch (Exception e) {
                        restoreDialog.dismiss();
                        Toast.makeText(activity, "Could not locate Topic-based Verses backup file", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    restoreDialog.dismiss();
                    Toast.makeText(activity, "Could not locate Topic-based Verses backup file", Toast.LENGTH_SHORT).show();
                }
                File storiesBackup = this.storiesFile;
                if (storiesBackup.exists()) {
                    try (Scanner scanner = new Scanner(storiesBackup)) {
                        while (scanner.hasNextLine()) {
                            // The same line rules as for the topic file apply here, but against
                            // the "stories" table.
                            int storyId = Integer.parseInt(scanner.nextLine());
                            if (storyId > 0) {
                                VerseDao verseDao = activity.verseDao;
                                String[] whereArgs = new String[1];
                                Integer id = storyId;
                                verseDao.openDb();
                                ContentValues values = new ContentValues();
                                values.put("isfave", favorite);
                                whereArgs[0] = String.valueOf(id);
                                verseDao.db.update("stories", values, "id=?", whereArgs);
                                verseDao.closeDb();
                            }
                        }
                    } catch (Exception e) {
                        restoreDialog.dismiss();
                        Toast.makeText(activity, "Could not locate Stories backup file", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    restoreDialog.dismiss();
                    Toast.makeText(activity, "Could not locate Stories backup file", Toast.LENGTH_SHORT).show();
                }
                // Missing or unreadable files still end here, with the success toast after their
                // error toasts.
                restoreDialog.dismiss();
                Toast.makeText(activity, "Your data has been imported", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
