/*
 * Builds the More screen and writes backup files. onCreate applies the saved font-size theme,
 * marks the More item in the bottom bar, starts a MoreBackgroundTask on a one-off worker thread,
 * sets five backup paths inside the app's files directory, and fills a grid with seven icon items
 * whose taps go to MenuItemClickListener mode 1; the floating button and the header use
 * MoreMenuListener modes 0 and 1. Each save method takes a list, deletes the old file and writes
 * one line per record with "::" between fields. On an I/O failure it shows a toast and rethrows
 * unchecked.
 */
package com.braladex.isaac;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.MoreMenuListener;
import app.handlers.MenuItemClickListener;
import app.handlers.MoreBackgroundTask;

import app.verses.IconArrayAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AlertDialog;

import model.IconItem;
import model.Note;
import model.ReadingRecord;
import model.StoryRecord;
import model.VerseOfDayRecord;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class More extends AppCompatActivity {

    /**
     * Private app storage from getFilesDir. All five backup paths below are built from it in
     * onCreate, so they stay null until then.
     */
    public File filesDir;
    public String bookmarkBackupPath;
    public String notesBackupPath;
    public String dailyVerseBackupPath;
    public String dailyStoryBackupPath;
    public String dailyTopicsBackupPath;
    /**
     * Created while the activity object is built on the main thread, so with no looper given it
     * posts to the main thread.
     */
    public final Handler uiHandler = new Handler();
    public AlertDialog prayerDialog;
    /**
     * Raw list filled with IconItem objects; their order is the grid order.
     */
    public ArrayList menuItems;
    public BottomNavigationView bottomNav;
    public GridView gridView;
    public int restoreProgress = 0;
    public VerseDao verseDao;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_more);
        setTitle("More...");

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        bottomNav = findViewById(R.id.bottomNavView);
        // Marks menu3a as selected so the bottom bar shows this screen as current.
        bottomNav.setSelectedItemId(R.id.menu3a);

        ExecutorService soloExecutor = Executors.newSingleThreadExecutor();

        // Bound to the main looper so the worker thread can hand UI updates back; shutdown after
        // execute lets the one task finish and then ends the thread.
        Handler handler = new Handler(Looper.getMainLooper());
        soloExecutor.execute(new MoreBackgroundTask(this, handler, 0));
        soloExecutor.shutdown();


        gridView = findViewById(R.id.more_list);
        verseDao = new VerseDao(this);

        filesDir = getFilesDir();

        // File locations for backup
        notesBackupPath = filesDir + "/nivNotesBackup.txt";
        // Each path is the directory's string form plus "/" and a fixed name, giving one file per
        // backup kind; a new save replaces the previous file.
        bookmarkBackupPath = filesDir + "/nivBookmarkBackup.txt";
        dailyVerseBackupPath = filesDir + "/nivDailyVerseBackup.txt";
        dailyStoryBackupPath = filesDir + "/nivDailyStoryBackup.txt";
        dailyTopicsBackupPath = filesDir + "/nivDailyTopicsBackup.txt";


        FloatingActionButton fab = findViewById(R.id.more_backup);
        fab.setOnClickListener(new MoreMenuListener(this, 0));

        // Seven items, so grid positions 0 to 6 follow the order of these adds; inserting or
        // moving one shifts every later position.
        menuItems = new ArrayList<>();
        menuItems.add(new IconItem(getString(R.string.daily_stories), R.drawable.ic_book_black));
        menuItems.add(new IconItem(getString(R.string.report_bible_problem), R.drawable.report));

        menuItems.add(new IconItem(getString(R.string.how_to_use), R.drawable.bulb));
        menuItems.add(new IconItem(getString(R.string.other_apps), R.drawable.product_hunt));

        menuItems.add(new IconItem(getString(R.string.upgrade_apps), R.drawable.ic_prophecy));

        menuItems.add(new IconItem(getString(R.string.text_name), R.drawable.interview));

        menuItems.add(new IconItem(getString(R.string.rate_app), R.drawable.for_rate));

        TextView headerText = findViewById(R.id.top_more_category);
        headerText.setOnClickListener(new MoreMenuListener(this, 1));

        IconArrayAdapter menuAdapter = new IconArrayAdapter(this, 0, menuItems);
        gridView.setAdapter(menuAdapter);

        // performing click action on every item
        gridView.setOnItemClickListener(new MenuItemClickListener(this, 1));
    }

    /**
     * Writes one line per bookmark with seven fields joined by "::", for example id 5 gives
     * "5::<bkname>::<bkdetails>::<bkcreatedate>::<bkpos>::<color>::<ishighlighted>". An empty list leaves an empty
     * file. Fields are not escaped, so a value holding "::" or a line break changes how many
     * fields a line splits into.
     */
    public final void saveBookmarkBackup(ArrayList<Note> BookmarkBackupData) {
        File outputFile = new File(bookmarkBackupPath);

        // The delete result is ignored. Even if it fails, the FileWriter below opens with append
        // false and truncates the file.
        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            FileWriter writer = new FileWriter(bookmarkBackupPath, false);

            // Fields are joined by string concatenation, so a null field is written as the text
            // "null".
            for (Note data : BookmarkBackupData) {
                writer.write(data.id + "::"
                        + data.title + "::"
                        + data.markedText + "::"
                        + data.extra + "::"
                        + data.bookmarkPosition + "::"
                        + data.highlightColor + "::"
                        + data.highlighted);

                // The platform separator, "\n" on Android, ends each record so a reader can split
                // the file into lines.
                writer.write(System.lineSeparator());
                // Flushing after each record means that if a later write throws, the lines already
                // flushed remain in the file.
                writer.flush();
            }
            writer.close();

        } catch (Exception e) {
            Toast.makeText(this, "SD Card couldn't be mounted for backup", Toast.LENGTH_SHORT).show();
            // The toast only tells the user. The exception is rethrown as a RuntimeException, so
            // the caller's code after this call does not run.
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes one line per entry as "verse::id", for example "12::3". A failed delete only shows
     * a toast, and writing still goes ahead because append false truncates the file.
     */
    public final void saveDailyVerseBackup(ArrayList<VerseOfDayRecord> savedDVEntries) {
        File dailyVerseFile = new File(dailyVerseBackupPath);

        if (dailyVerseFile.exists()) {
            // Delete the existing backup file before saving a new one
            if (!dailyVerseFile.delete()) {
                Toast.makeText(this, "Could not delete Daily Verses backup file", Toast.LENGTH_SHORT).show();
            }
        }

        try {
            FileWriter writer = new FileWriter(dailyVerseBackupPath, false);
            for (VerseOfDayRecord dvEntry : savedDVEntries) {
                // Verse comes first and id second, the reverse of the id-first order in the other
                // backup files.
                String entry = dvEntry.verse + "::" + dvEntry.id;
                writer.write(entry + System.lineSeparator());
                writer.flush();
            }
            writer.close();
        } catch (Exception e) {
            Toast.makeText(this, "Saving favorite Daily Verses failed", Toast.LENGTH_SHORT).show();
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes one line per note with five fields: id, note text, note name, date and note position,
     * joined by "::". Text and name must not contain "::" or a line break, or the line no longer
     * holds exactly five fields.
     */
    public final void saveNotesBackup(ArrayList<Note> notesBackupData) {
        File outputFile = new File(notesBackupPath);

        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            FileWriter writer = new FileWriter(notesBackupPath, false);

            for (Note data : notesBackupData) {
                writer.write(data.id + "::"
                        + data.noteText + "::"
                        + data.noteName + "::"
                        + data.extra + "::"
                        + data.notePosition);

                writer.write(System.lineSeparator());
                writer.flush();
            }
            writer.close();

        } catch (Exception e) {
            Toast.makeText(this, "SD Card couldn't be mounted for backup", Toast.LENGTH_SHORT).show();
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes only the id of each ReadingRecord, one per line; for example, ids 4 and 9 give the
     * lines "4" and "9", and an empty list leaves an empty file. The old file is deleted first,
     * and any write failure shows a toast and is rethrown unchecked.
     */
    public final void saveDailyTopicsBackup(ArrayList<ReadingRecord> favTopics) {
        File outputFile = new File(dailyTopicsBackupPath);

        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            FileWriter writer = new FileWriter(dailyTopicsBackupPath, false);

            for (ReadingRecord data : favTopics) {
                writer.write(String.valueOf(data.id));
                writer.write(System.lineSeparator());
                writer.flush();
            }
            writer.close();

        } catch (Exception e) {
            Toast.makeText(this, "SD Card couldn't be mounted for backup", Toast.LENGTH_SHORT).show();
            throw new RuntimeException(e);
        }
    }

    /**
     * Same layout as the topics backup but for StoryRecord ids, written to the daily story file; a
     * story with id 7 becomes the line "7".
     */
    public final void saveDailyStoryBackup(ArrayList<StoryRecord> storyBackupData) {
        File outputFile = new File(dailyStoryBackupPath);

        if (outputFile.exists()) {
            outputFile.delete();
        }

        try {
            FileWriter writer = new FileWriter(dailyStoryBackupPath, false);

            for (StoryRecord data : storyBackupData) {
                writer.write(String.valueOf(data.id));
                writer.write(System.lineSeparator());
                writer.flush();
            }
            writer.close();

        } catch (Exception e) {
            Toast.makeText(this, "SD Card couldn't be mounted for backup", Toast.LENGTH_SHORT).show();
            throw new RuntimeException(e);
        }
    }

}
