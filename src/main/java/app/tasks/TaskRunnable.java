/*
 * Runs one of many screen setup or navigation jobs, chosen by an integer task id, against a target
 * object that each case casts to the activity or listener it expects. Most cases open the shared
 * VerseDao, run a SQLite query through its cursor field, close the cursor and the database, and
 * then fill views or bind a RecyclerView adapter on the target. Every case touches views or starts
 * activities, so it has to run on the Android main thread. The id and the target must agree, or
 * the cast throws ClassCastException. Any id without its own case, including one below 12, falls
 * to the default branch, which treats the target as ViewHitchocks.
 */
package app.tasks;

import app.texts.TextFormatter;
import callbacks.MoreSpinnerSelectionListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bible.data.VerseDao;
import app.handlers.ChapterExtractor;
import app.handlers.FavesNavigationListener;
import app.handlers.FontSizeDialogListener;
import app.handlers.IntegerArrayFactory;
import app.handlers.MenuItemClickListener;
import app.handlers.NoOpClickListener;
import app.handlers.PositionClickListener;
import app.handlers.SearchCheckListener;
import app.handlers.SearchQueryListener;
import app.verses.MultiViewAdapter;
import app.verses.SearchResultAdapter;

import com.braladex.isaac.AllFaves;
import com.braladex.isaac.BibleBooks;
import com.braladex.isaac.BibleSearch;
import com.braladex.isaac.BibleStory;
import com.braladex.isaac.Chapters;
import com.braladex.isaac.DailyVerses;
import com.braladex.isaac.EventPreload;
import com.braladex.isaac.HarmonyPreload;
import com.braladex.isaac.HarmonyTable;
import com.braladex.isaac.MainActivity;
import com.braladex.isaac.MessiahPreload;
import com.braladex.isaac.Preload;
import com.braladex.isaac.R;
import com.braladex.isaac.Settings;
import com.braladex.isaac.StoryFavorite;
import com.braladex.isaac.StudyCenter;
import com.braladex.isaac.ViewBookmarks;
import com.braladex.isaac.ViewEastons;
import com.braladex.isaac.ViewEvents;
import com.braladex.isaac.ViewFaves;
import com.braladex.isaac.ViewHarmony;
import com.braladex.isaac.ViewHitchocks;
import com.braladex.isaac.ViewMessiahs;

import model.StoryRecord;
import model.EastonsEntry;
import model.HarmonyRecord;
import model.HitchcocksEntry;
import model.VerseOfDayRecord;
import model.Note;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Pairs a task id with a target and switches on the id in run. Both fields are final, so one
 * instance always performs the same job on the same object, however many times it runs.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run: 12 to 28 each have their own case, and every other value runs the
     * Hitchcock's name lookup in default.
     */
    public final int taskId;
    /**
     * The object the chosen case casts and works on. Its runtime type must match taskId; for
     * example, 12 needs AllFaves, 20 needs HarmonyTable and 28 needs ViewFaves.
     */
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every numbered case ends with return, and default is last, so exactly one branch runs
        // per call and none falls through into another.
        switch (taskId) {
            // Counts favorites in three tables in turn, then sets a label and a button for each
            // one. The database is opened and closed around each count rather than held open
            // across all three.
            case 12: {
                AllFaves allFaves = (AllFaves)target;
                VerseDao dao = allFaves.loader;
                dao.openDb();
                // count(*) always returns one row, so the 0 fallback only covers a cursor with no
                // row. The cursor is stored on dao so that the close below releases this query's
                // cursor.
                int verseOfDayFavoriteCount = (dao.cursor = dao.db.rawQuery("select count(*) from verseofday where isfave =1", null)).moveToNext()
                        ? dao.cursor.getInt(0) : 0;
                dao.cursor.close();
                dao.closeDb();
                String verseOfDayLabel = "Verse of Day Favorites (" + verseOfDayFavoriteCount + ")";
                TextView verseOfDayText = allFaves.findViewById(R.id.vod_faves_label);
                verseOfDayText.setText(verseOfDayLabel);
                LinearLayout verseOfDayButton = allFaves.findViewById(R.id.vod_faves_button);
                // Each section button gets its own listener instance, told apart only by the
                // second argument: 1 here, 2 for stories and 3 for topics.
                verseOfDayButton.setOnClickListener(new FavesNavigationListener(allFaves, 1));
                dao = allFaves.loader;
                dao.openDb();
                int storyFavoriteCount = (dao.cursor = dao.db.rawQuery("select count(*) from stories where isfave =1", null)).moveToNext()
                        ? dao.cursor.getInt(0) : 0;
                dao.cursor.close();
                dao.closeDb();
                String storyLabel = "Bible Story Favorites (" + storyFavoriteCount + ")";
                TextView storyText = allFaves.findViewById(R.id.story_faves_label);
                storyText.setText(storyLabel);
                LinearLayout storyButton = allFaves.findViewById(R.id.story_faves_button);
                storyButton.setOnClickListener(new FavesNavigationListener(allFaves, 2));
                dao = allFaves.loader;
                dao.openDb();
                int readingFavoriteCount = (dao.cursor = dao.db.rawQuery("select count(*) from reading where isfave =1", null)).moveToNext()
                        ? dao.cursor.getInt(0) : 0;
                dao.cursor.close();
                dao.closeDb();
                String readingLabel = "Topic-based Favorites (" + readingFavoriteCount + ")";
                TextView readingText = allFaves.findViewById(R.id.topic_faves_label);
                readingText.setText(readingLabel);
                LinearLayout readingButton = allFaves.findViewById(R.id.topic_faves_button);
                readingButton.setOnClickListener(new FavesNavigationListener(allFaves, 3));
                return;
            }
            // Loads the selected book through a new VerseDao, saves the book name in preferences,
            // then opens Chapters with the same name as an intent extra.
            case 13: {
                BibleBooks activity = (BibleBooks)target;
                VerseDao loader = new VerseDao(activity);
                loader.getVersesByBook(activity.selectedBook);
                String book = activity.selectedBook;
                // The "FileName" preferences file is the same one that cases 15 and 24 read the
                // "red" key from; here the key "book" receives the last selected book.
                SharedPreferences prefs = activity.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("book", book);
                // apply updates memory at once and writes to disk in the background. Chapters does
                // not depend on that write, because the book also travels as an extra.
                editor.apply();
                Intent intent = new Intent(activity, com.braladex.isaac.Chapters.class);
                intent.putExtra("book", activity.selectedBook);
                activity.startActivity(intent);
                return;
            }
            // Wires the two search option checkboxes. Both listeners share the same
            // SearchQueryListener holder and differ only by the index, 0 for match case and 1 for
            // whole word.
            case 14: {
                SearchQueryListener holder = (SearchQueryListener) target;
                BibleSearch activity = (BibleSearch) holder.activity;
                activity.matchCaseBox.setOnCheckedChangeListener(new SearchCheckListener(0, holder));
                activity.wholeWordBox.setOnCheckedChangeListener(new SearchCheckListener(1, holder));
                return;
            }
            // Reads every story row into memory, picks one at random, shows its reference, title
            // and favorite button, then builds the passage text verse by verse with red-letter
            // markup.
            case 15: {
                BibleStory activity = (BibleStory) target;
                // Fetch a random story and display on UI
                VerseDao dao = activity.loader;
                ArrayList<StoryRecord> stories = new ArrayList<>();
                dao.openDb();
                if ((dao.cursor = dao.db.rawQuery("select * from stories", null)).moveToNext()) {
                    do {
                        // Columns are read by position: an int, two strings, then four ints, in
                        // the order the StoryRecord constructor takes them. Reordering the table's
                        // columns would shift every field.
                        stories.add(new StoryRecord(dao.cursor.getInt(0), dao.cursor.getString(1), dao.cursor.getString(2),
                                dao.cursor.getInt(3), dao.cursor.getInt(4), dao.cursor.getInt(5), dao.cursor.getInt(6)));
                    } while (dao.cursor.moveToNext());
                }
                dao.cursor.close();
                dao.closeDb();
                int storyCount = stories.size();
                Random random = new Random();
                // The index falls in 0..size-1, so any story can be picked. For example, with 10
                // stories the index is between 0 and 9.
                int randomIndex = random.nextInt(storyCount);
                StoryRecord currentStory = stories.get(randomIndex);
                Integer currentStoryId = currentStory.id;
                TextView passage = activity.findViewById(R.id.passage_reference);
                String chapterName = String.valueOf(currentStory.chapter);
                String verseStarts = String.valueOf(currentStory.verse);
                String verseEnds = String.valueOf(currentStory.lastVerse);

                // The reference reads book chapter:first-last; a story in Genesis, chapter 3,
                // verses 1 to 5 shows "Genesis 3:1-5".
                passage.setText(currentStory.book + " " + chapterName + ":" + verseStarts + "-" + verseEnds);

                TextView favorite = activity.findViewById(R.id.story_fav_button);
                // The story id is captured now, so later clicks on the favorite button refer to
                // the story displayed here, not to its index in the list.
                favorite.setOnClickListener(new PositionClickListener(activity, 0, currentStoryId));

                TextView title = activity.findViewById(R.id.story_heading);
                title.setText(currentStory.title);

                SharedPreferences prefs = activity.getSharedPreferences("FileName", android.content.Context.MODE_PRIVATE);
                // A missing key defaults to "yes". Because the check below uses contains, any
                // stored value that includes "yes" turns red letters on.
                String verserInRed = prefs.getString("red", "yes");

                // Fetches the Note rows from the story's first to its last verse in its chapter;
                // each one supplies a verse number and its text.
                List<Note> verses = activity.loader.getVerseRange(currentStory.book, currentStory.chapter, currentStory.verse, currentStory.lastVerse);

                SpannableStringBuilder passageText = new SpannableStringBuilder();

                for (Note note : verses) {
                    // The verse number is formatted together with its trailing space, so the
                    // number and the text that follows are already separated.
                    String verseNumber = TextFormatter.formatNumber(note.verse + " ");

                    String verse = note.text;
                    // An empty verse text stops the whole build with a toast. Since this returns
                    // before setText, the passage view keeps whatever it showed before.
                    if (TextUtils.isEmpty(verse)) {
                        Toast.makeText(activity, "Bible Story not found, open another", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder(verse);
                    // The reluctant .*? ends each match at the nearest closing tag, so two tagged
                    // runs in one verse stay separate matches instead of merging into one span
                    // over the plain words between them.
                    Pattern pattern = Pattern.compile("<J>(.*?)</J>");
                    Matcher matcher = pattern.matcher(verse);
                    int adjust = 0;
                    // The matcher runs over the original string while ssb shrinks, so each earlier
                    // match shifts later indices left by 7. For "a <J>bc</J> d", start is 2,
                    // contentStart is 5, contentEnd is 7 and end is 11. After stripping, the result is "a bc
                    // d".
                    while (matcher.find()) {
                        int start = matcher.start() - adjust;
                        int contentEnd = matcher.end(1) - adjust;
                        int contentStart = matcher.start(1) - adjust;
                        int end = matcher.end() - adjust;
                        if (verserInRed.contains("yes")) {
                            // The span is set before the tags are cut. SpannableStringBuilder
                            // moves existing spans when text before them is removed, so after the
                            // 3 characters of "<J>" go, the span still covers exactly the content.
                            ssb.setSpan(new ForegroundColorSpan(activity.getColor(R.color.red_letters)), contentStart, contentEnd, 0);
                        }
                        // The closing tag is removed before the opening tag, so start and contentStart
                        // still point at the right characters when the second replace runs.
                        ssb.replace(contentEnd, end, "");
                        ssb.replace(start, contentStart, "");
                        // each match drops the 7 characters of "<J>" and "</J>"
                        adjust += 7;
                    }
                    String cleanedVerse = String.valueOf(ssb);
                    // Only a non-empty result is appended, as number, text and two line
                    // separators, which leaves a blank line between verses.
                    if (!TextUtils.isEmpty(cleanedVerse)) {
                        passageText.append(verseNumber).append(ssb).append(System.lineSeparator()).append(System.lineSeparator());
                    }
                }
                TextView passageView = activity.findViewById(R.id.passage_text);
                passageView.setText(passageText);

                return;
            }
            // Maps each verse of the book to its chapter number, drops duplicates and shows the
            // result in a grid. distinct keeps first-seen order, so chapters appear in the order
            // the verses come back.
            case 16: {
                Chapters activity = (Chapters) target;
                // toArray passes the final element count to IntegerArrayFactory. The cast to
                // Integer[] holds only while that factory builds Integer arrays.
                Integer[] chapterNumbers = (Integer[]) activity.loader.getVersesByBook(activity.bookName).stream()
                        .map(new ChapterExtractor())
                        .distinct()
                        .toArray(new IntegerArrayFactory());
                ArrayAdapter<Integer> adapter = new ArrayAdapter<>(activity, R.layout.item_chapter_number, chapterNumbers);
                activity.chapterGrid.setAdapter(adapter);

                // Item clicks in the chapter grid go to MenuItemClickListener with the activity
                // and mode 0.
                activity.chapterGrid.setOnItemClickListener(new MenuItemClickListener(activity, 0));
                return;
            }
            // Shows the verse already recorded for today if there is one. Otherwise it picks a
            // verse row at random, shows it and hands it to a background task.
            case 17: {
                String[] dateArgs = new String[1];
                DailyVerses activity = (DailyVerses) target;
                VerseDao dao = activity.loader;
                dateArgs[0] = activity.todayDate;
                dao.openDb();
                VerseOfDayRecord todaysVerse;
                // Filtering issent by todayDate and taking only the highest id gives at most one
                // row, the latest verse recorded for today. Reopening the screen on the same day
                // therefore repeats that verse.
                if ((dao.cursor = dao.db.rawQuery("select * from verseofday where issent=?  order by id desc limit 1", dateArgs))
                        .moveToNext()) {
                    Integer id = dao.cursor.getInt(0);
                    String book = dao.cursor.getString(1);
                    Integer chapter = dao.cursor.getInt(2);
                    Integer verse = dao.cursor.getInt(3);
                    String sentDate = dao.cursor.getString(4);
                    Integer favorite = dao.cursor.getInt(5);
                    // The record constructor takes id, chapter, verse, favorite, book and sent
                    // date, which is not the column order read above.
                    todaysVerse = new VerseOfDayRecord(id, chapter, verse, favorite, book, sentDate);
                } else {
                    todaysVerse = null;
                }
                dao.cursor.close();
                dao.closeDb();
                if (todaysVerse != null) {
                    Note note = activity.loader.getVerse(todaysVerse.book, todaysVerse.chapter, todaysVerse.verse);
                    activity.showVerse(todaysVerse, note.text);
                } else {
                    String[] idArgs = new String[1];
                    Random random = new Random();
                    // nextInt(561) yields 0 to 560, so the id looked up is 1 to 561 inclusive.
                    int randomId = random.nextInt(561) + 1;
                    dao = activity.loader;
                    dao.openDb();
                    idArgs[0] = String.valueOf(randomId);
                    if ((dao.cursor = dao.db.rawQuery("select * from verseofday where id=? ", idArgs)).moveToNext()) {
                        Integer id = dao.cursor.getInt(0);
                        String book = dao.cursor.getString(1);
                        Integer chapter = dao.cursor.getInt(2);
                        Integer verse = dao.cursor.getInt(3);
                        String sentDate = dao.cursor.getString(4);
                        Integer favorite = dao.cursor.getInt(5);
                        todaysVerse = new VerseOfDayRecord(id, chapter, verse, favorite, book, sentDate);
                    } else {
                        todaysVerse = null;
                    }
                    dao.cursor.close();
                    dao.closeDb();

                    Note note = activity.loader.getVerse(todaysVerse.book, todaysVerse.chapter, todaysVerse.verse);
                    activity.showVerse(todaysVerse, note.text);

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // TaskPoster receives the chosen record, a Handler on the main looper and code
                    // 5. The single-thread executor runs it off the current thread, and shutdown
                    // lets that one task finish while refusing any new work.
                    executor.execute(new dispatch.TaskPoster(activity, handler, todaysVerse, 5));
                    executor.shutdown();
                }
                return;
            }
            // Cases 18, 19, 21 and 22 only start the next screen from a preload activity; nothing
            // is read or passed with the intent.
            case 18: {
                EventPreload activity = (EventPreload) target;
                Intent intent = new Intent(activity, ViewEvents.class);
                activity.startActivity(intent);
                return;
            }
            case 19: {
                HarmonyPreload activity = (HarmonyPreload) target;
                Intent intent = new Intent(activity, ViewHarmony.class);
                activity.startActivity(intent);
                return;
            }
            // Loads the harmony rows of one table, or of every table when tableNo is 0, into
            // activity.results, then shows them through MultiViewAdapter with view type 2.
            case 20: {
                HarmonyTable activity = (HarmonyTable) target;
                int tableNo = activity.tableNo;
                if (tableNo != 0) {
                    VerseDao dao = activity.loader;
                    String[] tableArgs = new String[1];
                    ArrayList<HarmonyRecord> records = new ArrayList<>();
                    dao.openDb();
                    tableArgs[0] = String.valueOf(tableNo);
                    if ((dao.cursor = dao.db.rawQuery("select * from harmony where tableno=?", tableArgs)).moveToNext()) {
                        do {
                            Integer id = dao.cursor.getInt(0);
                            Integer table = dao.cursor.getInt(1);
                            String heading = dao.cursor.getString(2);
                            Integer incidentNo = dao.cursor.getInt(3);
                            String references = dao.cursor.getString(4);
                            // HarmonyRecord takes id, table, incident number, heading and
                            // references, so incidentNo, read from column 3, is passed before
                            // heading, read from column 2.
                            records.add(new HarmonyRecord(id, table, incidentNo, heading, references));
                        } while (dao.cursor.moveToNext());
                    }
                    dao.cursor.close();
                    dao.closeDb();
                    activity.results = records;
                } else {
                    VerseDao dao = activity.loader;
                    ArrayList<HarmonyRecord> records = new ArrayList<>();
                    dao.openDb();
                    if ((dao.cursor = dao.db.rawQuery("select * from harmony", null)).moveToNext()) {
                        do {
                            Integer id = dao.cursor.getInt(0);
                            Integer table = dao.cursor.getInt(1);
                            String heading = dao.cursor.getString(2);
                            Integer incidentNo = dao.cursor.getInt(3);
                            String references = dao.cursor.getString(4);
                            records.add(new HarmonyRecord(id, table, incidentNo, heading, references));
                        } while (dao.cursor.moveToNext());
                    }
                    dao.cursor.close();
                    dao.closeDb();
                    activity.results = records;
                }
                activity.recyclerView.setHasFixedSize(false);
                // The view cache is sized to the whole result list, so rows scrolled off screen
                // keep their views instead of being rebound; 40 records cache up to 40 views.
                activity.recyclerView.setItemViewCacheSize(activity.results.size());

                LinearLayoutManager layout = new LinearLayoutManager(activity);
                activity.recyclerView.setLayoutManager(layout);

                // The adapter is stored on the activity as well as set on the list, so other
                // activity code can reach the same instance.
                activity.tableAdapter = new MultiViewAdapter(activity, activity.results, 2);
                activity.recyclerView.setAdapter(activity.tableAdapter);
                return;
            }
            case 21: {
                MessiahPreload activity = (MessiahPreload) target;
                Intent intent = new Intent(activity, ViewMessiahs.class);
                activity.startActivity(intent);
                return;
            }
            case 22: {
                Preload activity = (Preload) target;
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                return;
            }
            // Builds and shows a single-choice font size dialog with a custom centered white title
            // on a header background.
            case 23: {
                Settings settings = (Settings)target;
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(settings, R.style.FontSizeDialogTheme));

                // Custom title
                TextView title = new TextView(settings);
                title.setText(R.string.font_size_title);
                title.setPadding(20, 30, 20, 30);
                title.setGravity(Gravity.CENTER);
                title.setBackground(AppCompatResources.getDrawable(settings, R.drawable.header_background));
                title.setTextColor(Color.WHITE);
                builder.setCustomTitle(title);

                FontSizeDialogListener sizeListener = new FontSizeDialogListener(settings);
                // A checked item of -1 means no size is preselected. Choosing one calls
                // FontSizeDialogListener, which holds the Settings activity.
                builder.setSingleChoiceItems(settings.sizeLabels, -1, sizeListener);
                builder.setPositiveButtonIcon(AppCompatResources.getDrawable(settings, R.drawable.ic_dialog_ok));
                NoOpClickListener okListener = new NoOpClickListener(1);
                // The text is empty, so the positive button shows only the OK icon set just above.
                builder.setPositiveButton("", okListener);

                // Tell the builder to create the dialog
                Dialog dialog = builder.create();

                // getWindow can return null, so the animation style is set only when a window
                // exists. It is written into the window's attribute object before show.
                Window window = dialog.getWindow();
                if(window != null){
                    WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
                    wlp.windowAnimations = R.style.DialogAnimation;
                }
                dialog.show();
                return;
            }
            // Builds the same passage as case 15, but for the story whose id the StoryFavorite
            // activity holds. There is no empty-verse toast here, so an empty verse is simply
            // skipped by the isEmpty check below.
            case 24: {
                String[] idArgs = new String[1];
                StoryFavorite activity = (StoryFavorite)target;
                VerseDao dao = activity.verseDao;
                dao.openDb();
                idArgs[0] = String.valueOf(activity.id);
                StoryRecord currentStory;
                // The id is bound as a query argument, so at most the one matching story row is
                // read.
                if ((dao.cursor = dao.db.rawQuery("select * from stories where id=?", idArgs)).moveToNext()) {
                    currentStory = new StoryRecord(dao.cursor.getInt(0), dao.cursor.getString(1), dao.cursor.getString(2),
                            dao.cursor.getInt(3), dao.cursor.getInt(4), dao.cursor.getInt(5), dao.cursor.getInt(6));
                } else {
                    currentStory = null;
                }
                dao.cursor.close();
                dao.closeDb();

                TextView passage = activity.findViewById(R.id.passage_reference);
                String storyTitle = currentStory.title;
                // The story title is written to both the header title and the story heading views.
                TextView storyTitleTxt = activity.findViewById(R.id.story_header_title);
                storyTitleTxt.setText(storyTitle);

                String bookName = currentStory.book;
                String chapterName = String.valueOf(currentStory.chapter);
                String verseStarts = String.valueOf(currentStory.verse);
                String verseEnds = String.valueOf(currentStory.lastVerse);
                String versePassage = bookName + " " + chapterName + ":" + verseStarts + "-" + verseEnds;
                passage.setText(versePassage);
                TextView title = activity.findViewById(R.id.story_heading);
                title.setText(currentStory.title);

                SharedPreferences prefs = activity.getSharedPreferences("FileName", android.content.Context.MODE_PRIVATE);
                String verserInRed = prefs.getString("red", "yes");

                List<Note> verses = activity.verseDao.getVerseRange(currentStory.book, currentStory.chapter, currentStory.verse, currentStory.lastVerse);

                SpannableStringBuilder passageText = new SpannableStringBuilder();

                for (Note note : verses) {
                    String verseNumber = TextFormatter.formatNumber(note.verse + " ");

                    String verse = note.text;
                    SpannableStringBuilder ssb = new SpannableStringBuilder(verse);
                    Pattern pattern = Pattern.compile("<J>(.*?)</J>");
                    Matcher matcher = pattern.matcher(verse);
                    int adjust = 0;
                    while (matcher.find()) {
                        int start = matcher.start() - adjust;
                        int contentEnd = matcher.end(1) - adjust;
                        int contentStart = matcher.start(1) - adjust;
                        int end = matcher.end() - adjust;
                        // Same red-letter rule as case 15: any stored value containing "yes"
                        // colors the text inside the tags.
                        if (verserInRed.contains("yes")) {
                            ssb.setSpan(new ForegroundColorSpan(activity.getColor(R.color.red_letters)), contentStart, contentEnd, 0);
                        }
                        // As in case 15, the closing tag is removed first, so start and
                        // contentStart still point at the opening tag.
                        ssb.replace(contentEnd, end, "");
                        ssb.replace(start, contentStart, "");
                        // each match drops the 7 characters of "<J>" and "</J>"
                        adjust += 7;
                    }
                    String cleanedVerse = String.valueOf(ssb);
                    if (!TextUtils.isEmpty(cleanedVerse)) {
                        passageText.append(verseNumber).append(ssb).append(System.lineSeparator()).append(System.lineSeparator());
                    }
                }
                TextView passageView = activity.findViewById(R.id.passage_text);
                passageView.setText(passageText);

                return;
            }
            // Wires the bottom navigation bar to MoreSpinnerSelectionListener, with mode 8 and the
            // activity.
            case 25: {
                StudyCenter activity = (StudyCenter) target;
                activity.bottomNav.setOnItemSelectedListener(new MoreSpinnerSelectionListener(8,activity));
                return;
            }
            // Lists bookmarks from getHighlightedVerses. The status reads, for example,
            // "Bookmarks: 3", or "You have no bookmarks" when the list is empty.
            case 26:{
                ViewBookmarks activity = (ViewBookmarks)target;
                activity.items = activity.verseDao.getHighlightedVerses();
                int count = activity.items.size();
                String prefix = "Bookmarks: ";
                String combinedString = prefix + count;
                if (count == 0) {
                    combinedString = "You have no bookmarks";
                }

                TextView statusText = activity.findViewById(R.id.nobookmarktext);
                if (activity.items.isEmpty()) {
                    statusText.setText("You have no bookmarks");
                } else {
                    statusText.setText(combinedString);
                }

                activity.list.setHasFixedSize(false);
                LinearLayoutManager layout = new LinearLayoutManager(activity);
                activity.list.setLayoutManager(layout);

                // The bookmark list uses MultiViewAdapter view type 0; favorites use 1 and harmony
                // uses 2.
                activity.bookmarksAdapter = new MultiViewAdapter(activity,activity.items,0);
                activity.list.setAdapter(activity.bookmarksAdapter);

                return;
            }
            // Loads the Easton's entries whose startswith column exactly equals the activity's
            // startsWith value, then shows them with a hit count.
            case 27: {
                String[] startsWithArgs = new String[1];
                ViewEastons activity = (ViewEastons)target;
                VerseDao dao = activity.verseDao;
                startsWithArgs[0] = activity.startsWith;
                ArrayList<EastonsEntry> entries = new ArrayList<>();
                dao.openDb();
                if ((dao.cursor = dao.db.rawQuery("select * from eastons where startswith =? ", startsWithArgs)).moveToNext()) {
                    do {
                        Integer id = dao.cursor.getInt(0);
                        Integer number = dao.cursor.getInt(1);
                        String startsWith = dao.cursor.getString(2);
                        String term = dao.cursor.getString(3);
                        String definition = dao.cursor.getString(4);
                        // Each column is read by position and copied into its own field, so the
                        // table's column order has to match these indexes.
                        EastonsEntry entry = new EastonsEntry();
                        entry.id = id;
                        entry.number = number;
                        entry.startsWith = startsWith;
                        entry.term = term;
                        entry.definition = definition;
                        entries.add(entry);
                    } while (dao.cursor.moveToNext());
                }
                dao.cursor.close();
                dao.closeDb();
                activity.items = entries;
                int hits = entries.size();
                String pattern = activity.startsWith;
                // A startsWith value of "A" with 12 rows shows "A, Hits: 12". With no rows, the
                // no-results text is shown instead.
                String prefix = pattern + ", Hits: ";
                String combinedString = prefix + hits;
                final String noResults = "You have no search results";

                if (hits == 0) {
                    combinedString = noResults;
                }

                TextView statusText = activity.findViewById(R.id.searchStatusText);
                if (activity.items.isEmpty()) {
                    statusText.setText(noResults);
                } else {
                    statusText.setText(combinedString);
                }

                activity.list.setHasFixedSize(false);
                LinearLayoutManager layout = new LinearLayoutManager(activity);
                activity.list.setLayoutManager(layout);

                // Easton's results use SearchResultAdapter view type 1, and Hitchcock's results
                // use 3.
                activity.eastonsAdapter = new SearchResultAdapter(activity,activity.items,1);
                activity.list.setAdapter(activity.eastonsAdapter);

                return;
            }
            // The favorites list lives in showFavorites, which follows the same status-and-adapter
            // steps as case 26.
            case 28: {
                showFavorites();
                return;
            }
            // Loads Hitchcock's names that begin with the activity's alphabet value, then shows
            // them with a hit count.
            default:
                String[] nameArgs = new String[1];
                ViewHitchocks activity = (ViewHitchocks)target;
                VerseDao dao = activity.verseDao;
                String alphabet = activity.alphabet;
                ArrayList<HitchcocksEntry> entries = new ArrayList<>();
                dao.openDb();
                // Appending % turns LIKE into a prefix match: "B" becomes "B%". SQLite LIKE
                // ignores case for ASCII letters by default, so names starting with "b" match as
                // well.
                nameArgs[0] = alphabet + "%";
                // The distinct flag and null columns make this a SELECT DISTINCT over all columns.
                // Identical rows collapse into one, and no order is requested.
                if ((dao.cursor = dao.db.query(true, "hitchcocks", null, "name LIKE ?", nameArgs, null, null, null, null))
                        .moveToNext()) {
                    do {
                        Integer id = dao.cursor.getInt(0);
                        String name = dao.cursor.getString(1);
                        String meaning = dao.cursor.getString(2);
                        HitchcocksEntry entry = new HitchcocksEntry();
                        entry.id = id;
                        entry.name = name;
                        entry.meaning = meaning;
                        entries.add(entry);
                    } while (dao.cursor.moveToNext());
                }
                dao.cursor.close();
                dao.closeDb();
                activity.items = entries;
                int hits = entries.size();
                String pattern = activity.alphabet;
                // A value of "B" with 7 matching names shows "B, Hits: 7".
                String prefix = pattern + ", Hits: ";
                String combinedString = prefix + hits;
                final String noResults = "You have no search results";

                if (hits == 0) {
                    combinedString = noResults;
                }

                TextView statusText = activity.findViewById(R.id.searchStatusText);
                if (activity.items.isEmpty()) {
                    statusText.setText(noResults);
                } else {
                    statusText.setText(combinedString);
                }

                activity.list.setHasFixedSize(false);
                LinearLayoutManager layout = new LinearLayoutManager(activity);
                activity.list.setLayoutManager(layout);

                // Default has no return; run simply ends after the adapter is bound.
                activity.hitchocksAdapter = new SearchResultAdapter(activity,activity.items,3);
                activity.list.setAdapter(activity.hitchocksAdapter);
        }
    }

    /**
     * Fills ViewFaves with the rows from getFavoriteVerses, sets the status to, for example,
     * "Favorites: 5" or "You have no favorites", and binds MultiViewAdapter with view type 1.
     */
    private void showFavorites() {
        ViewFaves activity = (ViewFaves)target;
        activity.items = activity.verseDao.getFavoriteVerses();
        int count = activity.items.size();
        String prefix = "Favorites: ";
        String combinedString = prefix + count;
        if (count == 0) {
            combinedString = "You have no favorites";
        }

        TextView statusText = activity.findViewById(R.id.nofavetext);
        if (activity.items.isEmpty()) {
            statusText.setText("You have no favorites");
        } else {
            statusText.setText(combinedString);
        }

        activity.list.setHasFixedSize(false);
        // A fresh LinearLayoutManager is created on each run because a layout manager can belong
        // to only one RecyclerView at a time.
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        activity.list.setLayoutManager(layout);

        activity.favesAdapter = new MultiViewAdapter(activity,activity.items,1);
        activity.list.setAdapter(activity.favesAdapter);

    }
}
