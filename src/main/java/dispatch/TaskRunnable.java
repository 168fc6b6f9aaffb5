/*
 * Sets up screens and runs database work for many activities and fragments from one Runnable,
 * keyed by an int kind with a loosely typed target and argument. Most kinds check the target and
 * post a follow-up Runnable to the Handler passed as argument, so the real work runs on that
 * handler's thread. The follow-up can be an app.tasks.TaskRunnable, a PositionRunnable, an
 * EventsLoader, a ViewRefresher or another instance of this class. Kinds 12 and 16 chain into
 * kinds 13 and 17 of this same class, passing a static string array as the new argument. Kinds 7,
 * 14 and 19 open the target's VerseDao, read rows through the DAO's shared cursor into a list the
 * DAO holds, close the cursor, call closeDb, and then build a RecyclerView over that list inside
 * the given root View. Kinds 10 and 11 write to or check the verseofday table directly, and kind
 * 20 only fills three TextViews.
 */
package dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.data.VerseDao;
import app.handlers.BookPickListener;
import app.handlers.ChapterClickListener;
import app.handlers.ChapterFragment;
import app.handlers.SearchQueryListener;
import app.handlers.EventsLoader;
import app.handlers.FulfilmentFragment;
import app.handlers.GridItemClickListener;
import app.handlers.PositionRunnable;
import app.handlers.ProphecyFragment;
import app.handlers.SearchFilterWatcher;
import app.handlers.VerseListFragment;
import app.handlers.ViewRefresher;
import model.ChronologyRecord;
import model.ExtendedRecord;
import model.VerseOfDayRecord;
import model.Note;
import app.texts.TextFormatter;
import app.verses.NoteAdapter;
import app.verses.VerseListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.braladex.isaac.AllFaves;
import com.braladex.isaac.BibleBooks;
import com.braladex.isaac.BibleStory;
import com.braladex.isaac.Chapters;
import com.braladex.isaac.DailyVerses;
import com.braladex.isaac.EastonAlphabet;
import com.braladex.isaac.HarmonyTable;
import com.braladex.isaac.HitchChapters;
import com.braladex.isaac.MainActivity;
import com.braladex.isaac.R;
import com.braladex.isaac.Settings;
import com.braladex.isaac.StoryFavorite;
import com.braladex.isaac.StudyCenter;
import com.braladex.isaac.ViewBookmarks;
import com.braladex.isaac.ViewEastons;
import com.braladex.isaac.ViewEvents;
import com.braladex.isaac.ViewFaves;
import com.braladex.isaac.ViewHitchocks;
import com.braladex.isaac.ViewMessiahs;

import java.util.ArrayList;
import android.graphics.Typeface;

/**
 * Runs one of 28 actions, chosen by kind. The types of target and argument depend on kind, and
 * each case casts them. A mismatch throws ClassCastException when the task runs, not when it is
 * built. Any kind outside 2 to 28 takes the default branch.
 */
public final class TaskRunnable implements Runnable{
    /**
     * Set once at construction and read only by the switch in run(). It decides which concrete
     * types target and argument are cast to.
     */
    public final int kind ;
    /**
     * The activity, fragment or listener the chosen case acts on. Each case casts it to one
     * concrete type, for example kind 7 to ChapterFragment and kind 5 to SearchQueryListener.
     */
    public final Object target ;
    /**
     * Per-kind input. It is a Handler for the posting kinds and the default, an EditText for 3, a
     * root View for 7, 14, 19 and 20, a VerseOfDayRecord for 10, an Integer id for 11, and a
     * String array for 13 and 17.
     */
    public final Object argument ;

    /**
     * Builds a task whose argument is the given Handler and whose target is the host activity.
     * This fits the kinds that post follow-up work, such as 2, 4, 12 or 16.
     */
    public TaskRunnable(AppCompatActivity hostActivity, Handler handler, String[] text, int kind) {
        this.kind = kind;
        this.target = hostActivity;
        this.argument = handler;
    }

    /**
     * General form, used by kinds 12 and 16 to build their follow-ups, where the argument is a
     * String array rather than a Handler. Nothing is type-checked until run() casts the values.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case ends in return, so no branch falls through into the next one.
        switch (kind) {
            case 2:
                AllFaves allFaves = (AllFaves) target ;
                // Calling getClass() dereferences the target, so a null target throws
                // NullPointerException here, before anything is posted. The same call in later
                // cases has the same effect.
                allFaves.getClass();
                // The real work runs as task 12 on the handler's thread, not on the thread
                // running this task.
                Runnable favesTask = new app.tasks.TaskRunnable(12, allFaves);
                ((Handler) argument).post(favesTask);
                return;
            case 3:
                BibleBooks bibleBooks = (BibleBooks) target ;
                bibleBooks.getClass();
                String[] bookNames = bibleBooks.books ;
                // The text watcher and the item click listener below both receive this same
                // adapter instance.
                ArrayAdapter arrayAdapter = new ArrayAdapter<>(bibleBooks, R.layout.list_item, bookNames);
                bibleBooks.bookList.setAdapter(arrayAdapter);
                EditText editText = (EditText) argument;
                editText.requestFocus();
                // These flags ask the input method for text without suggestions while keeping the
                // typed characters visible.
                editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                editText.addTextChangedListener(new SearchFilterWatcher(arrayAdapter, 0));
                bibleBooks.bookList.setOnItemClickListener(new BookPickListener(bibleBooks, editText, arrayAdapter));
                return;
            case 4:
                BibleBooks bibleBooks2 = (BibleBooks) target;
                bibleBooks2.getClass();
                // The follow-up here is app.tasks kind 13, which is a different class's kind and
                // not case 13 of this switch.
                Runnable booksTask = new app.tasks.TaskRunnable(13, bibleBooks2);
                ((Handler) argument).post(booksTask);
                return;
            case 5:
                SearchQueryListener queryListener = (SearchQueryListener) target;
                queryListener.getClass();
                // The target is a listener rather than an activity, and it is still passed on as
                // the follow-up task's target.
                Runnable contentTask = new app.tasks.TaskRunnable(14, queryListener);
                ((Handler) argument).post(contentTask);
                return;
            case 6:
                BibleStory bibleStory = (BibleStory) target;
                bibleStory.getClass();
                Runnable storyTask = new app.tasks.TaskRunnable(15, bibleStory);
                ((Handler) argument).post(storyTask);
                return;
            case 7:
                ChapterFragment chapterFragment = (ChapterFragment) target;
                VerseDao verseDao = chapterFragment.database;
                String bookName = chapterFragment.bookName;
                // chapterIndex is zero-based, while the query matches a one-based chapter number.
                // For example, chapterIndex 0 queries chapter "1".
                Integer chapterNumber = Integer.valueOf(chapterFragment.chapterIndex + 1);
                verseDao.openDb();
                // The result cursor is stored on the DAO itself, so it is closed below before
                // anything else can reuse verseDao.cursor.
                verseDao.cursor = verseDao.db.rawQuery("select * from niv where book =? and chapter=?" , new String[]{bookName, String.valueOf(chapterNumber)});
                // The first moveToNext() moves to the first row. If it returns false, no Note is
                // added. Otherwise the do-while reads every row and maps columns 0 to 16 by
                // position into the Note constructor.
                if (verseDao.cursor.moveToNext()){
                    do {
                        verseDao.verses.add(
                                new Note(verseDao.cursor.getInt(0),
                                        verseDao.cursor.getString(1),
                                        verseDao.cursor.getInt(2),
                                        verseDao.cursor.getInt(3),
                                        verseDao.cursor.getString(4),
                                        verseDao.cursor.getString(5),
                                        verseDao.cursor.getString(6),
                                        verseDao.cursor.getString(7),
                                        verseDao.cursor.getInt(8),
                                        verseDao.cursor.getString(9),
                                        verseDao.cursor.getString(10),
                                        verseDao.cursor.getString(11),
                                        verseDao.cursor.getInt(12),
                                        verseDao.cursor.getInt(13),
                                        verseDao.cursor.getInt(14),
                                        verseDao.cursor.getInt(15),
                                        verseDao.cursor.getInt(16)));
                    } while (verseDao.cursor.moveToNext());
                }
                verseDao.cursor.close();
                verseDao.closeDb() ;

                // The fragment now holds the DAO's verses list itself, not a copy.
                chapterFragment.verses = verseDao.verses;
                View view = (View) argument;
                TextView textView = view.findViewById(R.id._chapterName);
                // The heading joins the book name with the chapter field of the first Note, for
                // example chapter 3 gives "<book> 3". Because it reads element 0, the query must
                // have returned at least one row by this point.
                textView.setText(chapterFragment.bookName + " " + chapterFragment.verses.get(0).chapter);
                // Selector 0 is used for the heading and selector 1 for the back button, and both
                // listeners get the same fragment.
                textView.setOnClickListener(  new ChapterClickListener(chapterFragment, 0 ) );
                ( (TextView) view.findViewById(R.id._backButton ) ).setOnClickListener( new ChapterClickListener(chapterFragment, 1 ) );
                RecyclerView recyclerView = view.findViewById(R.id._readListRecyclerView) ;
                // The RecyclerView is stored on the fragment first, because the following lines
                // reach it through chapterFragment.recyclerView.
                chapterFragment.recyclerView = recyclerView ;
                recyclerView.setHasFixedSize(false);
                LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
                chapterFragment.layoutManager = manager;
                chapterFragment.recyclerView.setLayoutManager(manager);
                // Restores the fragment's saved scrollPosition on the new layout manager before
                // the adapter is attached.
                chapterFragment.layoutManager.scrollToPosition(chapterFragment.scrollPosition);
                AppCompatActivity host = (AppCompatActivity) chapterFragment.getActivity();
                ArrayList<Note> verses = chapterFragment.verses;
                // NoteAdapter is given the host activity, the verse list and the same RecyclerView
                // it is then attached to.
                NoteAdapter adapter = new NoteAdapter(host, verses, recyclerView);
                chapterFragment.recyclerView.setAdapter(adapter);
                return;
            case 8:
                Chapters chapters = (Chapters) target;
                chapters.getClass();
                // Posts app.tasks kind 16 for the chapter screen, with the same null check first.
                Runnable chaptersTask = new app.tasks.TaskRunnable(16, chapters);
                ((Handler) argument).post(chaptersTask);
                return;
            case 9:
                DailyVerses dailyVerses = (DailyVerses) target;
                dailyVerses.getClass();
                Runnable versesTask = new app.tasks.TaskRunnable(17, dailyVerses);
                ((Handler) argument).post(versesTask);
                return;
            case 10:
                // Kind 10 stamps a verse-of-day row with today's date. argument is the
                // VerseOfDayRecord whose id selects the row.
                DailyVerses dailyVerses2 = (DailyVerses) target;
                VerseDao verseDao2 = dailyVerses2.loader;
                String sentDate = dailyVerses2.todayDate;
                // The row is chosen by the record's id, and the screen's todayDate string is
                // written unchanged into that row's issent column.
                Integer verseId = ((VerseOfDayRecord) argument).id;
                verseDao2.openDb();
                ContentValues contentValues = new ContentValues();
                contentValues.put("issent", sentDate);
                // The id=? placeholder is bound from a String array, so id 42 is passed as "42".
                // If no row has that id, nothing is changed.
                verseDao2.db.update("verseofday", contentValues, "id=?", new String[]{String.valueOf(verseId)});
                verseDao2.closeDb() ;
                return;
            case 11:
                DailyVerses dailyVerses3 = (DailyVerses) target;
                VerseDao verseDao3 = dailyVerses3.loader;
                // argument is the id of the verse-of-day row to mark as a favorite.
                Integer favoriteId = (Integer) argument;
                verseDao3.openDb();
                // Matches only a row that already has isfave=1. A null result below therefore
                // means either that no row has this id or that the row is not yet a favorite.
                verseDao3.cursor = verseDao3.db.rawQuery("select * from verseofday where id=? and isfave=1", new String[]{String.valueOf( favoriteId )});
                VerseOfDayRecord existingFavorite = null;
                if (verseDao3.cursor.moveToNext()) {
                    // Column values are passed by position in the order 0, 2, 3, 5, 1, 4. The
                    // record is only compared with null afterwards and is used as a found or
                    // not-found flag.
                    existingFavorite = new VerseOfDayRecord(verseDao3.cursor.getInt(0),
                            verseDao3.cursor.getInt(2),
                            verseDao3.cursor.getInt(3),
                            verseDao3.cursor.getInt(5),
                            verseDao3.cursor.getString(1),
                            verseDao3.cursor.getString(4));
                }
                // The cursor is closed and closeDb is called before setVerseOfDayFavorite runs,
                // and that call goes through the same loader.
                verseDao3.cursor.close();
                verseDao3.closeDb();
                if (existingFavorite == null) {
                    // Passes 1 with the id to the loader. A user message confirms the addition,
                    // and the other path reports that the verse is already a favorite.
                    dailyVerses3.loader.setVerseOfDayFavorite(1, favoriteId );
                    Toast.makeText(dailyVerses3.getApplicationContext(), "Added new favorite", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(dailyVerses3.getApplicationContext(), "Already added to favorites", Toast.LENGTH_SHORT).show();
                return;
            case 12:
                // Kind 12 does no UI work itself. It posts kind 13 of this class with the static
                // Easton letter array as the argument, so the grid is filled on the handler's
                // thread.
                String[] letters = TextFormatter.eastonLetters ;
                EastonAlphabet eastonAlphabet = (EastonAlphabet) target;
                eastonAlphabet.getClass();
                TaskRunnable alphabetTask = new TaskRunnable(eastonAlphabet, 13, letters);
                ((Handler) argument).post(alphabetTask);
                return;
            case 13:
                EastonAlphabet eastonAlphabet2 = (EastonAlphabet) target;
                eastonAlphabet2.getClass();
                String[] alphabetLetters = (String[]) argument;
                // Creates one grid cell per string in the array. The same array, with selector 0,
                // is also passed to the click listener.
                ArrayAdapter<String> adapter2 = new ArrayAdapter<>(eastonAlphabet2, R.layout.grid_item, alphabetLetters);
                eastonAlphabet2.gridView.setAdapter(adapter2);
                eastonAlphabet2.gridView.setOnItemClickListener(new GridItemClickListener(eastonAlphabet2, alphabetLetters, 0));
                return;
            case 14:
                FulfilmentFragment fulfilmentFragment = (FulfilmentFragment) target;
                VerseDao verseDao4 = fulfilmentFragment.database;
                Integer messiahId = fulfilmentFragment.messiahId;
                verseDao4.openDb();
                verseDao4.cursor = verseDao4.db.rawQuery("select * from fulfil where messid =?", new String[]{String.valueOf( messiahId )});
                // An empty result only logs a message. The items still become the DAO's list,
                // which may then be empty, and the adapter is still attached.
                if (verseDao4.cursor.moveToNext()){
                    do {
                        Integer fulfilId = verseDao4.cursor.getInt(0);
                        Integer fulfilMessiahId = verseDao4.cursor.getInt(1);
                        String fulfilBook = verseDao4.cursor.getString(2);
                        Integer fulfilChapter = verseDao4.cursor.getInt(3);
                        Integer fulfilVerseStart = verseDao4.cursor.getInt(4);
                        Integer fulfilVerseEnd = verseDao4.cursor.getInt(5);
                        ChronologyRecord fulfilment = new ChronologyRecord();
                        fulfilment.id = fulfilId;
                        fulfilment.messiahId = fulfilMessiahId;
                        fulfilment.book = fulfilBook;
                        fulfilment.chapter = fulfilChapter;
                        fulfilment.verseStart = fulfilVerseStart;
                        fulfilment.verseEnd = fulfilVerseEnd;
                        // Rows are appended to the DAO's fulfilList, which then becomes the
                        // fragment's items.
                        verseDao4.fulfilList.add(fulfilment);
                    } while (verseDao4.cursor.moveToNext());
                } else
                {
                    Log.d("ERROR_FULFILS" , "Cursor error") ;
                }
                verseDao4.cursor.close();
                verseDao4.closeDb();
                // items refers to the DAO's fulfilList itself, not a copy.
                fulfilmentFragment.items = verseDao4.fulfilList;
                // argument must be a root View that contains _versesRecyclerView.
                RecyclerView recyclerView3 = ((View) argument).findViewById(R.id._versesRecyclerView);
                fulfilmentFragment.recyclerView = recyclerView3;
                recyclerView3.setHasFixedSize(false);
                Context layoutContext = fulfilmentFragment.requireContext();
                LinearLayoutManager fulfilLayoutManager = new LinearLayoutManager(layoutContext);
                fulfilmentFragment.recyclerView.setLayoutManager(fulfilLayoutManager);
                fulfilmentFragment.recyclerView.setNestedScrollingEnabled(false);
                Context context = fulfilmentFragment.requireContext();
                // VerseListAdapter is built with selector 1 here and with selector 2 in kind 19.
                // heading and body start empty, and context and items are assigned field by field
                // before the adapter is attached.
                VerseListAdapter verseListAdapter = new VerseListAdapter(1);
                verseListAdapter.heading = "";
                verseListAdapter.body = "";
                verseListAdapter.context = context;
                verseListAdapter.items = fulfilmentFragment.items;
                fulfilmentFragment.recyclerView.setAdapter(verseListAdapter);
                return;
            case 15:
                HarmonyTable harmonyTable = (HarmonyTable) target;
                harmonyTable.getClass();
                Runnable harmonyTask = new app.tasks.TaskRunnable(20, harmonyTable);
                ((Handler) argument).post(harmonyTask);
                return;
            case 16:
                // Uses the same chaining as kinds 12 and 13, here with the Hitchcock chapter
                // strings and kinds 16 and 17.
                String[] hitchChapterNames = TextFormatter.hitchcockChapters ;
                HitchChapters hitchChapters = (HitchChapters) target;
                hitchChapters.getClass();
                TaskRunnable hitchTask = new TaskRunnable(hitchChapters, 17, hitchChapterNames);
                ((Handler) argument).post(hitchTask);
                return;
            case 17:
                HitchChapters hitchChapters2 = (HitchChapters) target;
                hitchChapters2.getClass();
                String[] hitchLetters = (String[]) argument;
                ArrayAdapter<String> adapter3 = new ArrayAdapter<>(hitchChapters2, R.layout.grid_item, hitchLetters);
                hitchChapters2.gridView.setAdapter(adapter3);
                // Selector 1 sets this grid apart from the Easton grid in kind 13, which passes 0.
                hitchChapters2.gridView.setOnItemClickListener(new GridItemClickListener(hitchChapters2, hitchLetters, 1));
                return;
            case 18:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getClass();
                // Posts a PositionRunnable with selector 2 instead of an app.tasks task.
                PositionRunnable mainTask = new PositionRunnable(mainActivity, 2);
                ((Handler) argument).post(mainTask);
                return;
            case 19:
                VerseListFragment verseListFragment = (VerseListFragment) target;
                verseListFragment.getClass();
                // Unlike kinds 7 and 14, this case looks up and stores the RecyclerView before the
                // query runs.
                verseListFragment.recyclerView = ((View) argument).findViewById(R.id.verse_list_recycler);
                VerseDao verseDao5 = verseListFragment.database;
                Integer refVerseId = verseListFragment.verseId ;
                verseDao5.openDb();
                // Filters the oldrefs table on its messid column using the fragment's verseId.
                verseDao5.cursor = verseDao5.db.rawQuery("select * from oldrefs where messid =?", new String[]{String.valueOf( refVerseId )});
                if (verseDao5.cursor.moveToNext()){
                    do {
                        Integer refId = verseDao5.cursor.getInt(0);
                        Integer refMessiahId = verseDao5.cursor.getInt(1);
                        String refBook = verseDao5.cursor.getString(2);
                        Integer refChapter = verseDao5.cursor.getInt(3);
                        Integer refVerseStart = verseDao5.cursor.getInt(4);
                        Integer refVerseEnd = verseDao5.cursor.getInt(5);
                        // Column 6 is the one extra field that ExtendedRecord carries beyond what
                        // kind 14 reads from fulfil.
                        Integer refYearsBefore = verseDao5.cursor.getInt(6);
                        ExtendedRecord record = new ExtendedRecord();
                        record.id = refId;
                        record.messiahId = refMessiahId;
                        record.book = refBook;
                        record.chapter = refChapter;
                        record.verseStart = refVerseStart;
                        record.verseEnd = refVerseEnd;
                        record.yearsBefore = refYearsBefore;
                        verseDao5.oldRefList.add(record);
                    } while (verseDao5.cursor.moveToNext());
                } else {
                    // An empty result only logs a message, and the list below is still attached
                    // even if it holds no rows.
                    Log.d("ERROR_OLDREFS" , "Cursor error") ;
                }
                verseDao5.cursor.close();
                verseDao5.closeDb();
                // items refers to the DAO's oldRefList itself, not a copy.
                verseListFragment.items = verseDao5.oldRefList;
                verseListFragment.recyclerView.setHasFixedSize(false);
                Context listLayoutContext = verseListFragment.requireContext();
                LinearLayoutManager listLayoutManager = new LinearLayoutManager(listLayoutContext);
                verseListFragment.recyclerView.setLayoutManager(listLayoutManager);
                verseListFragment.recyclerView.setNestedScrollingEnabled(false);
                Context listContext = verseListFragment.requireContext();
                VerseListAdapter verseListAdapter2 = new VerseListAdapter(2);
                verseListAdapter2.heading = "";
                verseListAdapter2.body = "";
                verseListAdapter2.context = listContext;
                verseListAdapter2.items = verseListFragment.items;
                verseListFragment.recyclerView.setAdapter(verseListAdapter2);
                return;
            case 20:
                ProphecyFragment prophecyFragment = (ProphecyFragment) target;
                prophecyFragment.getClass();
                // argument is the root View. Three TextViews in it receive the item id as text,
                // for example itemId 7 shows "7", followed by the prophecy and category strings as
                // given.
                View view2 = (View) argument;
                ((TextView) view2.findViewById(R.id._refverseNumberTextView)).setText(String.valueOf( prophecyFragment.itemId ));
                ((TextView) view2.findViewById(R.id._verseContributedTextView)).setText(prophecyFragment.prophecy);
                ((TextView) view2.findViewById(R.id._mainHeadingTextView)).setText(prophecyFragment.category);
                return;
            case 21:
                Settings settings = (Settings) target;
                settings.getClass();
                // Posts app.tasks kind 23. Kinds 21 to 25 each post the app.tasks kind two above
                // their own number.
                Runnable settingsTask = new app.tasks.TaskRunnable(23, settings);
                ((Handler) argument).post(settingsTask);
                return;
            case 22:
                StoryFavorite storyFavorite = (StoryFavorite) target;
                storyFavorite.getClass();
                Runnable storyFavoriteTask = new app.tasks.TaskRunnable(24, storyFavorite);
                ((Handler) argument).post(storyFavoriteTask);
                return;
            case 23:
                StudyCenter studyCenter = (StudyCenter) target;
                studyCenter.getClass();
                Runnable studyTask = new app.tasks.TaskRunnable(25, studyCenter);
                ((Handler) argument).post(studyTask);
                return;
            case 24:
                ViewBookmarks viewBookmarks = (ViewBookmarks) target;
                viewBookmarks.getClass();
                Runnable bookmarksTask = new app.tasks.TaskRunnable(26, viewBookmarks);
                ((Handler) argument).post(bookmarksTask);
                return;
            case 25:
                ViewEastons viewEastons = (ViewEastons) target;
                viewEastons.getClass();
                Runnable eastonsTask = new app.tasks.TaskRunnable(27, viewEastons);
                ((Handler) argument).post(eastonsTask);
                return;
            case 26:
                ViewEvents viewEvents = (ViewEvents) target;
                viewEvents.getClass();
                // This screen uses EventsLoader with selector 2 instead of an app.tasks.TaskRunnable.
                EventsLoader eventsLoader = new EventsLoader(viewEvents, 2);
                ((Handler) argument).post(eventsLoader);
                return;
            case 27:
                ViewFaves viewFaves = (ViewFaves) target;
                viewFaves.getClass();
                // Here, and in kind 28, the app.tasks kind is one above this case's kind: 27 posts
                // 28 and 28 posts 29.
                Runnable viewFavesTask = new app.tasks.TaskRunnable(28, viewFaves);
                ((Handler) argument).post(viewFavesTask);
                return;
            case 28:
                ViewHitchocks viewHitchocks = (ViewHitchocks) target;
                viewHitchocks.getClass();
                Runnable hitchocksTask = new app.tasks.TaskRunnable(29, viewHitchocks);
                ((Handler) argument).post(hitchocksTask);
                return;
            default:
                // Any unlisted kind, such as 0, 1 or 29, needs a ViewMessiahs target and a Handler
                // argument. The loading is then done by a ViewRefresher with selector 0.
                ViewMessiahs viewMessiahs = (ViewMessiahs) target;
                viewMessiahs.getClass();
                ViewRefresher viewDataLoader = new ViewRefresher(viewMessiahs, 0);
                ((Handler) argument).post(viewDataLoader);
                return;
        }
    }
}
