/*
 * Robolectric tests for the More screen: backup to and restore from text files in the app's files
 * directory, the grid's other actions, the prayer dialog, the night-mode toggle and the bottom
 * navigation. The tests reach straight into More's fields (gridView, verseDao,
 * dailyStoryBackupPath, prayerDialog, bottomNav). A backup and restore round trip is judged
 * through userData, a string snapshot of every user-written niv column and every favourite flag,
 * which must come back exactly.
 */
package com.braladex.isaac;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.bible.data.VerseDao;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreBackupTest {

    /**
     * Grid positions follow the labels checked in gridItemsDoWhatTheyName: 2 is red letters, 3
     * restore, 4 backup. The on-screen child is passed as the clicked view.
     */
    private static void clickGrid(More more, int position) {
        GridView grid = more.gridView;
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /**
     * Flattens every row into one string: each column value is followed by '|' and each row ends
     * with ';'. One story row with id 3, for example, gives "3|;". Each call opens the helper's
     * readable database and closes it afterwards.
     */
    private static String row(More more, String sql) {
        SQLiteDatabase db = more.verseDao.helper.getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, null)) {
            StringBuilder out = new StringBuilder();
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) out.append(c.getString(i)).append('|');
                out.append(';');
            }
            return out.toString();
        } finally {
            db.close();
        }
    }

    /**
     * Concatenates the user columns of noted or highlighted niv rows, ordered by id, with the
     * favourite ids from the three tables. Any change in user data changes this string.
     */
    private static String userData(More more) {
        return row(more, "select id, bkname, bkdetails, bkpos, color, ishighlighted, notes, notename,"
                + " notepos, isnoted from niv where isnoted=1 or ishighlighted=1 order by id")
                + row(more, "select id from verseofday where isfave=1")
                + row(more, "select id from reading where isfave=1")
                + row(more, "select id from stories where isfave=1");
    }

    /**
     * Restore runs asynchronously; the import toast is taken as the sign that it has finished.
     */
    private static void restore(More more) {
        clickGrid(more, 3);
        TestSupport.await(() -> toasted("Your data has been imported"));
    }

    @Test
    public void backupThenRestoreBringsBackNotesHighlightsAndFavourites() throws Exception {
        More more = TestSupport.start(More.class);
        // With no user data yet, backup refuses with a toast instead of offering the save dialog.
        clickGrid(more, 4);
        TestSupport.await(() -> toasted("Nothing to back up: try saving something first"));

        VerseDao dao = more.verseDao;
        dao.updateNote("Light first", "Day one", 3, "2024-05-01", 2);
        dao.updateHighlight("Genesis 1:4", "good light", 4, "2024-05-02", 1, 5, 1);
        dao.setVerseOfDayFavorite(1, 7);
        dao.setReadingFavorite(5, 1);
        dao.setStoryFavorite(2, 1);
        // The snapshot taken before backup is what restore must reproduce.
        String saved = userData(more);

        clickGrid(more, 4);
        // Now that there is data, backup shows a confirm dialog; wait until it is showing.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.textViewSure).performClick();
        assertTrue(toasted("Saving your data...") && toasted("Data has been saved"));
        assertFalse(save.isShowing());
        // After saving, More restarts itself exactly once, which the null check after it confirms.
        assertEquals(More.class.getName(), TestSupport.startedClass(more));
        assertNull("More started once", shadowOf(more).getNextStartedActivity());
        File dir = more.getFilesDir();
        // The topic and story backup files each hold the id of the one favourite set above.
        assertEquals("5", Files.readString(new File(dir, "nivDailyTopicsBackup.txt").toPath()).trim());
        assertEquals("2", Files.readString(new File(dir, "nivDailyStoryBackup.txt").toPath()).trim());

        // Clears every user column and favourite flag directly in SQL, so restore has something to
        // bring back; assertNotEquals confirms the wipe changed the snapshot.
        SQLiteDatabase db = more.verseDao.helper.getWritableDatabase();
        db.execSQL("update niv set bkname='', bkdetails='', bkpos=0, color=0, ishighlighted=0, notes='',"
                + " notename='', notepos=0, isnoted=0");
        for (String table : new String[] {"verseofday", "reading", "stories"}) {
            db.execSQL("update " + table + " set isfave=0");
        }
        db.close();
        assertNotEquals(saved, userData(more));

        restore(more);
        assertEquals(saved, userData(more));
    }

    @Test
    public void backupOffersStoriesAloneAndAFailedSaveClosesItsDialog() {
        More more = TestSupport.start(More.class);
        more.verseDao.setStoryFavorite(2, 1);
        // a folder where the story backup goes makes its writer fail
        File blocked = new File(more.dailyStoryBackupPath, "busy");
        // mkdirs must succeed, or the failing-writer path would not be exercised.
        assertTrue(blocked.mkdirs());
        clickGrid(more, 4);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.textViewSure).performClick();
        // The failure shows its own toast and no success toast, the dialog closes, and the backup
        // grid item is clickable again.
        assertTrue(toasted("SD Card couldn't be mounted for backup"));
        assertFalse(toasted("Data has been saved"));
        assertFalse(save.isShowing());
        assertTrue(more.gridView.getChildAt(4).isClickable());
    }

    @Test
    public void restoreGoesOnPastAMissingFileOrAnUnreadableLine() throws Exception {
        More more = TestSupport.start(More.class);
        // The line begins with "x" where the notes reader expects a number, so this line cannot be
        // parsed and restore must move on.
        Files.writeString(new File(more.getFilesDir(), "nivNotesBackup.txt").toPath(), "x::Light::Day one::2024::2\n");
        // Only the notes and story files exist; every other backup file is missing.
        Files.writeString(new File(more.getFilesDir(), "nivDailyStoryBackup.txt").toPath(), "3\n");
        restore(more);
        // Each missing file produces its own toast instead of stopping the restore.
        for (String missing : new String[] {"Could not locate Notes backup file",
                "Could not locate Bookmarks backup file", "Verse of the Day backup file not found",
                "Could not locate Topic-based Verses backup file"}) {
            assertTrue(missing, toasted(missing));
        }
        // The story favourite from the one good file is restored even though the other files
        // failed.
        assertEquals("3|;", row(more, "select id from stories where isfave=1"));
        Dialog restoring = ShadowDialog.getLatestDialog();
        // The progress bar still reaches 100 and the dialog closes despite the failures.
        assertEquals(100, ((ProgressBar) restoring.findViewById(R.id.progressBarDeterminate)).getProgress());
        assertFalse(restoring.isShowing());
    }

    @Test
    public void gridItemsDoWhatTheyName() {
        More more = TestSupport.start(More.class);
        String[] labels = new String[7];
        // Labels are read from on-screen children, so the grid must have laid out all seven items.
        for (int i = 0; i < 7; i++) {
            labels[i] = ((TextView) more.gridView.getChildAt(i).findViewById(R.id.titleTextView)).getText().toString();
        }
        assertArrayEquals(new String[] {"Daily Stories", "Report a Problem", "Red Letters", "Restore Data",
                "Back Up Data", "Settings", "Rate the App"}, labels);

        clickGrid(more, 0);
        assertEquals(BibleStory.class.getName(), TestSupport.startedClass(more));
        clickGrid(more, 1);
        Intent mail = TestSupport.started(more);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The report intent uses a bare mailto with no address, and the subject is taken from the
        // item label.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Report a Problem", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        clickGrid(more, 5);
        assertEquals(Settings.class.getName(), TestSupport.startedClass(more));
        clickGrid(more, 6);
        Intent store = TestSupport.started(more);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating opens a market VIEW intent for this app's own package.
        assertEquals("market://details?id=com.braladex.isaac", store.getDataString());

        // Red letters: MoreDialogTask 0; its "No thanks" saves red=no and opens the reader.
        clickGrid(more, 2);
        // The red-letters dialog is shown asynchronously, so wait for it before clicking.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog red = ShadowDialog.getLatestDialog();
        red.findViewById(R.id.textViewNoNeed).performClick();
        assertEquals("no", more.getSharedPreferences("FileName", 0).getString("red", null));
        assertTrue(toasted("Red Lettering was Disabled"));
        assertFalse(red.isShowing());
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(more));
    }

    @Test
    public void prayerButtonHeaderAndBottomNavigation() {
        More more = TestSupport.start(More.class);
        more.findViewById(R.id.more_backup).performClick();
        assertTrue(more.prayerDialog.isShowing());
        assertEquals(more.getString(R.string.prayer_text),
                ((TextView) more.prayerDialog.findViewById(android.R.id.message)).getText().toString());

        // Saves the current default night mode so the finally block can put it back.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        // Screens left open by earlier tests in this sandbox would be recreated by the switch.
        ((java.util.Collection<?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                AppCompatDelegate.class, "sActivityDelegates")).clear();
        // The header button switches the default night mode to MODE_NIGHT_YES and shows a toast.
        try {
            more.findViewById(R.id.top_more_category).performClick();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertTrue(toasted("Inverting background"));
        } finally {
            // back to the mode before the click, without recreating the screens again
            org.robolectric.util.ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", nightMode);
        }

        // A new More instance is started for the navigation checks.
        more = TestSupport.start(More.class);
        // Each selection must start its own screen; startedClass takes that start off the queue
        // before the next selection.
        more.bottomNav.setSelectedItemId(R.id.chapters);
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(more));
        more.bottomNav.setSelectedItemId(R.id.bottomTracker);
        assertEquals(Today.class.getName(), TestSupport.startedClass(more));
        more.bottomNav.setSelectedItemId(R.id.menu4b);
        assertEquals(StudyCenter.class.getName(), TestSupport.startedClass(more));
    }
}
