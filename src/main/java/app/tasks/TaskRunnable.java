package app.tasks;

import app.alerts.AlertParams;
import app.core.DialogBuilder;
import app.core.FontResult;
import app.drag.DragHelper;
import app.emoji.MetadataHolder;
import app.formatting.TextFormatter;
import app.recreate.ActivityRecreator;
import app.recreate.RecreateCallbacks;
import app.recreate.RecreateTask;
import app.selection.MoreSpinnerSelectionListener;
import app.sheets.SettleTask;
import app.themes.ThemedContext;
import app.typeface.TypefaceCompat;
import app.util.MenuTinter;
import app.util.Services;
import app.widgets.DrawableUtils;
import app.widgets.DropdownBase;
import app.widgets.DropdownHelper;

import androidx.activity.o_2;
import androidx.emoji2.text.q_2;
import androidx.fragment.app.U_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.C_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.t_2;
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
import app.handlers.SearchHolder;
import app.verses.MultiViewAdapter;
import app.verses.SearchResultAdapter;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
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

import app.models.DateRecord;
import app.models.EastonsEntry;
import app.models.HarmonyRecord;
import app.models.HitchcocksEntry;
import app.models.IncidentRecord;
import app.models.Note;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Runs one of many unrelated UI or database jobs, chosen by taskId. The target must be the type
 * its case casts to, or run() throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Every case finishes with return, so only one job runs per call. Any taskId not listed,
     * including negative ones, falls through to default and is treated as a ViewHitchocks.
     */
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                CarouselLayoutManager layoutManager = (CarouselLayoutManager)target;
                layoutManager.o0();
                return;
            }
            case 1: {
                Activity activity = (Activity)target;
                // A finishing activity is left alone, so nothing is recreated while it is being
                // torn down.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 on, the platform recreate() is used directly and the reflection
                    // path is skipped.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // API 26/27 relaunch the activity through reflection, others recreate normally
                    boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                    Method method = ActivityRecreator.f;
                    // The reflection path needs method f on API 26/27, and it needs e or d to be
                    // set. If either check fails, the code falls through to the plain recreate()
                    // below.
                    if ((!needsRelaunch || method != null) && (ActivityRecreator.e != null || ActivityRecreator.d != null)) {
                        try {
                            // Both fields are read reflectively from the activity. If either value
                            // is null, the code gives up quietly and uses the plain recreate() at
                            // the end.
                            Object activityToken = ActivityRecreator.c.get(activity);
                            if (activityToken != null) {
                                Object activityThread = ActivityRecreator.b.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    // The callbacks are registered before anything is posted or
                                    // relaunched, so they see the lifecycle events the relaunch
                                    // causes.
                                    RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler mainHandler = ActivityRecreator.g;
                                    // Posting to the main handler means this task runs only after
                                    // the current run() returns, not in the middle of the
                                    // relaunch.
                                    mainHandler.post(new RecreateTask(callbacks, 0, activityToken));
                                    try {
                                        if (needsRelaunch) {
                                            Boolean b = Boolean.FALSE;
                                            // The argument list must match the reflected method's
                                            // parameters in count and type. A mismatch throws, the
                                            // catch below swallows it, and the plain recreate()
                                            // runs instead.
                                            method.invoke(activityThread, new Object[]{activityToken, null, null, 0, b, null, null, b, b});
                                        } else {
                                            activity.recreate();
                                        }
                                        return;
                                    } finally {
                                        // This is posted whether the relaunch returned or threw,
                                        // so the registered callbacks always get a matching second
                                        // task.
                                        mainHandler.post(new RecreateTask(application, callbacks, 1, false));
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // This is reached whenever the reflection prerequisites are missing, a
                    // reflected value is null, or anything in the try threw.
                    activity.recreate();
                }
                return;
            }
            case 2: {
                View decorView = (View)target;
                Services.get(decorView.getContext(), InputMethodManager.class).showSoftInput(decorView, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 3: {
                SettleTask settleTask = (SettleTask)target;
                // The flag is cleared first so that settle() below can schedule this task again.
                settleTask.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)settleTask.sideSheet;
                DragHelper dragHelper = sideSheetBehavior.i;
                // While the drag helper reports it is still settling, the task re-runs settle()
                // with the same target state. This repeats until settling ends.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTask.settle(settleTask.targetState);
                    return;
                }
                // When settling has ended, the target state is applied only if h equals 2. Any
                // other value leaves the sheet as it is.
                if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(settleTask.targetState);
                }
                return;
            }
            case 4: {
                DropdownBase dropdownBase = (DropdownBase)target;
                dropdownBase.setPopupShowing(true);
                return;
            }
            case 5: {
                DropdownHelper dropdownHelper = (DropdownHelper)target;
                // The helper's flag is copied from the input's real popup state, so the two cannot
                // stay out of step after this runs.
                boolean isPopupShowing = dropdownHelper.input.isPopupShowing();
                dropdownHelper.setPopupShowing(isPopupShowing);
                dropdownHelper.popupShown = isPopupShowing;
                return;
            }
            case 6: {
                TextInputLayout textInputLayout = (TextInputLayout)target;
                textInputLayout.d.requestLayout();
                return;
            }
            case 7: {
                androidx.activity.k_2 holder = (androidx.activity.k_2)target;
                Runnable runnable = holder.b;
                // The runnable is run at most once: it is nulled after a successful run. If it
                // throws, b is not cleared.
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                }
                return;
            }
            case 8: {
                o_2 activityCallbacks = (o_2)target;
                o_2.a(activityCallbacks);
                return;
            }
            case 9: {
                q_2 loader = (q_2)target;
                // Checking h under the same lock that guards it lets the load be abandoned when no
                // callback is set.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult result = loader.b();
                    int statusCode = result.statusCode;
                    if (statusCode == 2) {
                        Object lock = loader.d;
                        synchronized (lock) {
                        }
                    }
                    // Any status other than 0 throws. The outer catch then reports it through
                    // onFailed, so the failure is not silent.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    MetadataHolder metadata;
                    try {
                        // Each beginSection is closed in a finally block, so the trace sections
                        // stay balanced even when building the typeface or the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        Typeface typeface = TypefaceCompat.a.v(context, new FontResult[]{result}, 0);
                        MappedByteBuffer buffer = MenuTinter.mapFile(loader.a, result.path);
                        // Both the mapped file and the typeface are required. If either is null,
                        // the load becomes a failure reported through onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new MetadataHolder(typeface, DrawableUtils.parseMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have been cleared
                    // since the check at the top. A null callback simply gets no result.
                    synchronized (loader.d) {
                        DrawableUtils callback = loader.h;
                        if (callback != null) {
                            // An exception thrown by onLoaded is caught by the catch below, so
                            // onFailed can then run for the same load.
                            callback.onLoaded(metadata);
                        }
                    }
                    // loader.a() runs on both the success path and the failure path, but only once
                    // per run.
                    loader.a();
                } catch (Throwable throwable) {
                    synchronized (loader.d) {
                        DrawableUtils callback = loader.h;
                        if (callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    loader.a();
                }
                return;
            }
            case 10: {
                v_2 fragment = (v_2)target;
                U_2 controller = fragment.O;
                Bundle savedState = fragment.d;
                // The saved state is handed over and then cleared, so it is consumed once. A later
                // run passes null.
                controller.e.b(savedState);
                fragment.d = null;
                return;
            }
            case 11: {
                C_2 dispatcher = (C_2)target;
                int resumedCount = dispatcher.b;
                t_2 registry = dispatcher.f;
                // The ON_PAUSE check comes first so that, when both counts are zero, ON_PAUSE is
                // dispatched before ON_STOP.
                if (resumedCount == 0) {
                    dispatcher.c = true;
                    registry.d(l_2.ON_PAUSE);
                }
                // ON_STOP needs both a zero a and the flag c set, either just above or by an
                // earlier run.
                if (dispatcher.a == 0 && dispatcher.c) {
                    registry.d(l_2.ON_STOP);
                    dispatcher.d = true;
                    return;
                }
                return;
            }
            case 12: {
                AllFaves allFaves = (AllFaves)target;
                VerseDao dao = allFaves.loader;
                dao.openDatabase();
                // Each count opens and closes the database around its own query. When the cursor
                // has no row, the count is 0.
                int verseOfDayFavoriteCount = (dao.cursor = dao.database.rawQuery("select count(*) from verseofday where isfave =1", null)).moveToNext()
                        ? dao.cursor.getInt(0) : 0;
                dao.cursor.close();
                dao.closeDatabase();
                String verseOfDayLabel = "Verse of Day Favorites (" + verseOfDayFavoriteCount + ")";
                TextView verseOfDayText = allFaves.findViewById(2131361977);
                verseOfDayText.setText(verseOfDayLabel);
                LinearLayout verseOfDayButton = allFaves.findViewById(2131361976);
                // The integer passed to each listener (1, 2, 3) tells the three favorites sections
                // apart.
                verseOfDayButton.setOnClickListener(new FavesNavigationListener(allFaves, 1));
                dao = allFaves.loader;
                dao.openDatabase();
                int storyFavoriteCount = (dao.cursor = dao.database.rawQuery("select count(*) from stories where isfave =1", null)).moveToNext()
                        ? dao.cursor.getInt(0) : 0;
                dao.cursor.close();
                dao.closeDatabase();
                String storyLabel = "Bible Story Favorites (" + storyFavoriteCount + ")";
                TextView storyText = allFaves.findViewById(2131362411);
                storyText.setText(storyLabel);
                LinearLayout storyButton = allFaves.findViewById(2131362410);
                storyButton.setOnClickListener(new FavesNavigationListener(allFaves, 2));
                dao = allFaves.loader;
                dao.openDatabase();
                int readingFavoriteCount = (dao.cursor = dao.database.rawQuery("select count(*) from reading where isfave =1", null)).moveToNext()
                        ? dao.cursor.getInt(0) : 0;
                dao.cursor.close();
                dao.closeDatabase();
                String readingLabel = "Topic-based Favorites (" + readingFavoriteCount + ")";
                TextView readingText = allFaves.findViewById(2131362320);
                readingText.setText(readingLabel);
                LinearLayout readingButton = allFaves.findViewById(2131362319);
                readingButton.setOnClickListener(new FavesNavigationListener(allFaves, 3));
                return;
            }
            case 13: {
                BibleBooks activity = (BibleBooks)target;
                VerseDao loader = new VerseDao(activity);
                loader.getVersesByBook(activity.selectedBook);
                String book = activity.selectedBook;
                SharedPreferences prefs = activity.getSharedPreferences("FileName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("book", book);
                // apply() writes the preference in the background. The chosen book is also passed
                // as an intent extra, so Chapters does not depend on that write having finished.
                editor.apply();
                Intent intent = new Intent(activity, com.braladex.isaac.Chapters.class);
                intent.putExtra("book", activity.selectedBook);
                activity.startActivity(intent);
                return;
            }
            case 14: {
                SearchHolder holder = (SearchHolder) target;
                BibleSearch activity = (BibleSearch) holder.search;
                // Both checkboxes share the holder. The first argument (0 or 1) tells the listener
                // which box changed.
                activity.matchCaseBox.setOnCheckedChangeListener(new SearchCheckListener(0, holder));
                activity.wholeWordBox.setOnCheckedChangeListener(new SearchCheckListener(1, holder));
                return;
            }
            case 15: {
                BibleStory activity = (BibleStory) target;
                // Fetch a random story and display on UI
                VerseDao dao = activity.loader;
                ArrayList<DateRecord> stories = new ArrayList<>();
                dao.openDatabase();
                if ((dao.cursor = dao.database.rawQuery("select * from stories", null)).moveToNext()) {
                    do {
                        stories.add(new DateRecord(dao.cursor.getInt(0), dao.cursor.getString(1), dao.cursor.getString(2),
                                dao.cursor.getInt(3), dao.cursor.getInt(4), dao.cursor.getInt(5), dao.cursor.getInt(6)));
                    } while (dao.cursor.moveToNext());
                }
                dao.cursor.close();
                dao.closeDatabase();
                int nos = stories.size();
                Random random = new Random();
                // The index falls in 1..size-1, so row 0 is never picked. For example, with 10
                // stories the index is between 1 and 9. nextInt needs a positive bound, so at
                // least two rows are required.
                int randomIndex = random.nextInt(nos - 1) + 1;
                DateRecord currentStory = stories.get(randomIndex);
                Integer currentStoryId = currentStory.id;
                TextView today = (TextView) activity.findViewById(2131362343);
                String todayVerse = String.valueOf(currentStory.chapter);
                String todayVerseStarts = String.valueOf(currentStory.verse);
                String todayVerseEnds = String.valueOf(currentStory.lastVerse);

                today.setText(currentStory.book + " " + todayVerse + ":" + todayVerseStarts + "-" + todayVerseEnds);

                TextView favorite = (TextView) activity.findViewById(2131362461);
                favorite.setOnClickListener(new PositionClickListener(activity, 0, currentStoryId));

                TextView title = (TextView) activity.findViewById(2131362463);
                title.setText(currentStory.title);

                SharedPreferences prefs = activity.getSharedPreferences("FileName", android.content.Context.MODE_PRIVATE);
                // Red words are shown unless the "red" preference is set to something that does
                // not contain "yes". A missing preference counts as "yes".
                String verserInRed = prefs.getString("red", "yes");

                List<Note> pote = activity.loader.getVerseRange(currentStory.book, currentStory.chapter, currentStory.verse, currentStory.lastVerse);

                StringBuilder passageText = new StringBuilder();

                for (Note chi : pote) {
                    String text = TextFormatter.format(chi.verseNumber + " ");

                    String verse = chi.text;
                    // One empty verse stops the whole passage: a toast is shown and the passage
                    // text is not set. The reference and favorite button have already been set by
                    // this point.
                    if (TextUtils.isEmpty(verse)) {
                        Toast.makeText(activity, "Bible Story not found, open another", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder(verse);
                    // Each non-greedy match covers one <J>…</J> pair, so two pairs in a verse are
                    // handled separately rather than as one long span.
                    Pattern p = Pattern.compile("<J>(.*?)</J>");
                    Matcher m = p.matcher(verse);
                    int adjust = 0;
                    // The matcher runs over the original string while ssb shrinks, so each earlier
                    // match shifts later indices left by 7. For "a <J>bc</J> d", start is 2,
                    // start2 is 5, newEnd is 7 and end is 11. After stripping, the result is "a bc
                    // d".
                    while (m.find()) {
                        int start = m.start() - adjust;
                        int newEnd = m.end(1) - adjust;
                        int start2 = m.start(1) - adjust;
                        int end = m.end() - adjust;
                        if (verserInRed.contains("yes")) {
                            ssb.setSpan(new ForegroundColorSpan(activity.getColor(2131100414)), start2, newEnd, 0);
                        }
                        // The closing tag is removed before the opening tag, so start and start2
                        // still point at the right characters when the second replace runs.
                        ssb.replace(newEnd, end, "");
                        ssb.replace(start, start2, "");
                        // each match drops the 7 characters of "<J>" and "</J>"
                        adjust += 7;
                    }
                    String cleanedVerse = String.valueOf(ssb);
                    if (!TextUtils.isEmpty(cleanedVerse)) {
                        // A verse that is empty after the tags are removed is dropped together
                        // with its number. Each kept verse is followed by two line separators.
                        passageText.append(text).append(cleanedVerse).append(System.lineSeparator()).append(System.lineSeparator());
                    }
                }
                TextView todayScripture = (TextView) activity.findViewById(2131362409);
                todayScripture.setText(passageText.toString());

                return;
            }
            case 16: {
                Chapters activity = (Chapters) target;
                // distinct() keeps the order of first appearance, so chapters are listed as they
                // come from the query, with no repeats.
                Integer[] int1 = (Integer[]) activity.loader.getVersesByBook(activity.bookName).stream()
                        .map(new ChapterExtractor())
                        .distinct()
                        .toArray(new IntegerArrayFactory());
                ArrayAdapter<Integer> adapter = new ArrayAdapter<>(activity, 2131558473, int1);
                activity.chapterGrid.setAdapter(adapter);

                activity.chapterGrid.setOnItemClickListener(new MenuItemClickListener(activity, 0));
                return;
            }
            case 17: {
                String[] verseOfDayString = new String[1];
                DailyVerses activity = (DailyVerses) target;
                VerseDao dao = activity.loader;
                verseOfDayString[0] = activity.todayDate;
                dao.openDatabase();
                IncidentRecord todaysVerse;
                // Only the newest row sent on today's date is used, because of the descending id
                // order and limit 1.
                if ((dao.cursor = dao.database.rawQuery("select * from verseofday where issent=?  order by id desc limit 1", verseOfDayString))
                        .moveToNext()) {
                    Integer id = dao.cursor.getInt(0);
                    String book = dao.cursor.getString(1);
                    Integer chapter = dao.cursor.getInt(2);
                    Integer verse = dao.cursor.getInt(3);
                    String sentDate = dao.cursor.getString(4);
                    Integer favorite = dao.cursor.getInt(5);
                    todaysVerse = new IncidentRecord(id, chapter, verse, favorite, book, sentDate);
                } else {
                    todaysVerse = null;
                }
                dao.cursor.close();
                dao.closeDatabase();
                if (todaysVerse != null) {
                    Note pote = activity.loader.getVerse(todaysVerse.book, todaysVerse.chapter, todaysVerse.verse);
                    activity.showVerse(todaysVerse, pote.text);
                } else {
                    String[] idArgs = new String[1];
                    Random ran = new Random();
                    // When today has no row, an id from 1 to 561 is chosen at random and loaded by
                    // id.
                    int verseOfDayStatus = ran.nextInt(561) + 1;
                    dao = activity.loader;
                    dao.openDatabase();
                    idArgs[0] = String.valueOf(verseOfDayStatus);
                    if ((dao.cursor = dao.database.rawQuery("select * from verseofday where id=? ", idArgs)).moveToNext()) {
                        Integer id = dao.cursor.getInt(0);
                        String book = dao.cursor.getString(1);
                        Integer chapter = dao.cursor.getInt(2);
                        Integer verse = dao.cursor.getInt(3);
                        String sentDate = dao.cursor.getString(4);
                        Integer favorite = dao.cursor.getInt(5);
                        todaysVerse = new IncidentRecord(id, chapter, verse, favorite, book, sentDate);
                    } else {
                        todaysVerse = null;
                    }
                    dao.cursor.close();
                    dao.closeDatabase();

                    Note pote = activity.loader.getVerse(todaysVerse.book, todaysVerse.chapter, todaysVerse.verse);
                    activity.showVerse(todaysVerse, pote.text);

                    Executor executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    final IncidentRecord TodaysOfDayVerse = todaysVerse;
                    // The chosen record is passed to a background task on its own single-thread
                    // executor, along with a main-looper handler.
                    executor.execute(new androidx.emoji2.text.k_2(activity, handler, TodaysOfDayVerse, 5));
                }
                return;
            }
            case 18: {
                EventPreload activity = (EventPreload) target;
                Intent pendingIntent = new Intent(activity, ViewEvents.class);
                activity.startActivity(pendingIntent);
                return;
            }
            case 19: {
                HarmonyPreload activity = (HarmonyPreload) target;
                Intent pendingIntent = new Intent(activity, ViewHarmony.class);
                activity.startActivity(pendingIntent);
                return;
            }
            case 20: {
                HarmonyTable activity = (HarmonyTable) target;
                int tableNo = activity.tableNo;
                // A tableNo of 0 loads every harmony row. Any other value loads only the rows of
                // that table.
                if (tableNo != 0) {
                    VerseDao dao = activity.loader;
                    String[] tableArgs = new String[1];
                    Integer tableNumber = tableNo;
                    ArrayList<HarmonyRecord> records = new ArrayList<>();
                    dao.openDatabase();
                    tableArgs[0] = String.valueOf(tableNumber);
                    if ((dao.cursor = dao.database.rawQuery("select * from harmony where tableno=?", tableArgs)).moveToNext()) {
                        do {
                            Integer id = dao.cursor.getInt(0);
                            Integer table = dao.cursor.getInt(1);
                            String heading = dao.cursor.getString(2);
                            Integer position = dao.cursor.getInt(3);
                            String references = dao.cursor.getString(4);
                            records.add(new HarmonyRecord(id, table, position, heading, references));
                        } while (dao.cursor.moveToNext());
                    }
                    dao.cursor.close();
                    dao.closeDatabase();
                    activity.results = records;
                } else {
                    VerseDao dao = activity.loader;
                    ArrayList<HarmonyRecord> records = new ArrayList<>();
                    dao.openDatabase();
                    if ((dao.cursor = dao.database.rawQuery("select * from harmony", null)).moveToNext()) {
                        do {
                            Integer id = dao.cursor.getInt(0);
                            Integer table = dao.cursor.getInt(1);
                            String heading = dao.cursor.getString(2);
                            Integer position = dao.cursor.getInt(3);
                            String references = dao.cursor.getString(4);
                            records.add(new HarmonyRecord(id, table, position, heading, references));
                        } while (dao.cursor.moveToNext());
                    }
                    dao.cursor.close();
                    dao.closeDatabase();
                    activity.results = records;
                }
                activity.recyclerView.setHasFixedSize(false);
                // The view cache is sized to the number of rows, so every row view can be kept
                // once it has been created.
                activity.recyclerView.setItemViewCacheSize(activity.results.size());

                LinearLayoutManager layout = new LinearLayoutManager(1);
                activity.recyclerView.setLayoutManager(layout);

                activity.tableAdapter = new MultiViewAdapter(activity, activity.results, 2);
                activity.recyclerView.setAdapter(activity.tableAdapter);
                return;
            }
            case 21: {
                MessiahPreload activity = (MessiahPreload) target;
                Intent pendingIntent = new Intent(activity, ViewMessiahs.class);
                activity.startActivity(pendingIntent);
                return;
            }
            case 22: {
                Preload activity = (Preload) target;
                Intent pendingIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(pendingIntent);
                return;
            }
            case 23: {
                Settings settings = (Settings)target;
                DialogBuilder builder = new DialogBuilder(new ThemedContext(settings, 2131952797));

                // Custom title
                TextView title = new TextView(settings);
                title.setText(2131886141);
                title.setPadding(20, 30, 20, 30);
                title.setGravity(Gravity.CENTER);
                title.setBackground(DrawableUtils.getDrawable(settings, 2131230845));
                title.setTextColor(Color.WHITE);
                AlertParams params = (AlertParams) builder.params;
                params.e = title;

                FontSizeDialogListener sizeListener = new FontSizeDialogListener(settings);
                params.k = settings.sizeLabels;
                params.m = sizeListener;
                params.p = -1;
                params.o = true;
                params.h = DrawableUtils.getDrawable(settings, 2131230929);
                NoOpClickListener cancelListener = new NoOpClickListener(1);
                params.g = "";
                params.i = cancelListener;

                // Tell the builder to create the dialog
                Dialog dialog = builder.create();

                Window window = dialog.getWindow();
                if(window != null){
                    WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
                    // The window animation is set on the window attributes before show(), and only
                    // when the dialog has a window.
                    wlp.windowAnimations = 2131952067;
                }
                dialog.show();
                return;
            }
            case 24: {
                String[] idArgs = new String[1];
                StoryFavorite activity = (StoryFavorite)target;
                VerseDao dao = activity.readerAdapter;
                Integer favoriteId = activity.favoriteId;
                dao.openDatabase();
                idArgs[0] = String.valueOf(favoriteId);
                DateRecord currentStory;
                // The story is looked up by the favorite id. When no row matches, currentStory is
                // null.
                if ((dao.cursor = dao.database.rawQuery("select * from stories where id=?", idArgs)).moveToNext()) {
                    currentStory = new DateRecord(dao.cursor.getInt(0), dao.cursor.getString(1), dao.cursor.getString(2),
                            dao.cursor.getInt(3), dao.cursor.getInt(4), dao.cursor.getInt(5), dao.cursor.getInt(6));
                } else {
                    currentStory = null;
                }
                dao.cursor.close();
                dao.closeDatabase();

                TextView passage = (TextView) activity.findViewById(2131362343);
                String storyTitle = currentStory.title;
                TextView storyTitleTxt = (TextView) activity.findViewById(2131362218);
                storyTitleTxt.setText(storyTitle);

                String bookName = currentStory.book;
                String chapterName = String.valueOf(currentStory.chapter);
                String verseStarts = String.valueOf(currentStory.verse);
                String verseEnds = String.valueOf(currentStory.lastVerse);
                String versePassage = bookName + " " + chapterName + ":" + verseStarts + "-" + verseEnds;
                passage.setText(versePassage);
                TextView title = (TextView) activity.findViewById(2131362463);
                title.setText(currentStory.title);

                SharedPreferences prefs = activity.getSharedPreferences("FileName", android.content.Context.MODE_PRIVATE);
                String verserInRed = prefs.getString("red", "yes");

                List<Note> pote = activity.readerAdapter.getVerseRange(currentStory.book, currentStory.chapter, currentStory.verse, currentStory.lastVerse);

                StringBuilder passageText = new StringBuilder();

                // Unlike the random-story job, empty verse text is not checked here before the
                // verse is parsed.
                for (Note chi : pote) {
                    String text = TextFormatter.format(chi.verseNumber + " ");

                    String verse = chi.text;
                    SpannableStringBuilder ssb = new SpannableStringBuilder(verse);
                    Pattern p = Pattern.compile("<J>(.*?)</J>");
                    Matcher m = p.matcher(verse);
                    int adjust = 0;
                    while (m.find()) {
                        int start = m.start() - adjust;
                        int newEnd = m.end(1) - adjust;
                        int start2 = m.start(1) - adjust;
                        int end = m.end() - adjust;
                        if (verserInRed.contains("yes")) {
                            ssb.setSpan(new ForegroundColorSpan(activity.getColor(2131100414)), start2, newEnd, 0);
                        }
                        ssb.replace(newEnd, end, "");
                        ssb.replace(start, start2, "");
                        // each match drops the 7 characters of "<J>" and "</J>"
                        adjust += 7;
                    }
                    String cleanedVerse = String.valueOf(ssb);
                    if (!TextUtils.isEmpty(cleanedVerse)) {
                        passageText.append(text).append(cleanedVerse).append(System.lineSeparator()).append(System.lineSeparator());
                    }
                }
                TextView todayScripture = (TextView) activity.findViewById(2131362409);
                todayScripture.setText(passageText.toString());

                return;
            }
            case 25: {
                StudyCenter activity = (StudyCenter) target;
                activity.bottomNav.setOnItemSelectedListener(new MoreSpinnerSelectionListener(8,activity));
                return;
            }
            case 26:{
                ViewBookmarks activity = (ViewBookmarks)target;
                activity.items = activity.adapter.getHighlightedVerses();
                int huhesi = activity.items.size();
                String xqws = "Bookmarks: ";
                String combinedString = p_2.c(xqws, huhesi);
                // The count label is replaced by a fixed message when the list is empty. The
                // isEmpty check below applies the same rule again.
                if (huhesi == 0) {
                    combinedString = "You have no bookmarks";
                }

                TextView statusText = activity.findViewById(R.id.nobookmarktext);
                if (activity.items.isEmpty()) {
                    statusText.setText("You have no bookmarks");
                } else {
                    statusText.setText(combinedString);
                }

                activity.list.setHasFixedSize(false);
                LinearLayoutManager layout = new LinearLayoutManager(1);
                activity.list.setLayoutManager(layout);

                activity.bookmarksAdapter = new MultiViewAdapter(activity,activity.items,0);
                activity.list.setAdapter(activity.bookmarksAdapter);

                return;
            }
            case 27: {
                String[] startsWithArgs = new String[1];
                ViewEastons activity = (ViewEastons)target;
                VerseDao dao = activity.adapter;
                startsWithArgs[0] = activity.startsWith;
                ArrayList<EastonsEntry> entries = new ArrayList<>();
                dao.openDatabase();
                // This is an exact match on the startswith column, not a prefix match.
                if ((dao.cursor = dao.database.rawQuery("select * from eastons where startswith =? ", startsWithArgs)).moveToNext()) {
                    do {
                        Integer id = dao.cursor.getInt(0);
                        Integer number = dao.cursor.getInt(1);
                        String startsWith = dao.cursor.getString(2);
                        String term = dao.cursor.getString(3);
                        String definition = dao.cursor.getString(4);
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
                dao.closeDatabase();
                activity.items = entries;
                int hits = entries.size();
                String pattern = activity.startsWith;
                String xqws = pattern + ", Hits: ";
                String combinedString = xqws + hits;
                final String searchStrings = "You have no search results";

                // With no hits, the fixed message is shown instead of "pattern, Hits: 0".
                if (hits == 0) {
                    combinedString = searchStrings;
                }

                TextView statusText = activity.findViewById(R.id.searchStatusText);
                if (activity.items.isEmpty()) {
                    statusText.setText(searchStrings);
                } else {
                    statusText.setText(combinedString);
                }

                activity.list.setHasFixedSize(false);
                LinearLayoutManager layout = new LinearLayoutManager(1);
                activity.list.setLayoutManager(layout);

                activity.eastonsAdapter = new SearchResultAdapter(activity,activity.items,1);
                activity.list.setAdapter(activity.eastonsAdapter);

                return;
            }
            case 28: {
                showFavorites();
                return;
            }
            // This is the fallback for every taskId without its own case.
            default:
                String[] nameArgs = new String[1];
                ViewHitchocks activity = (ViewHitchocks)target;
                VerseDao dao = activity.adapter;
                String alphabet = activity.alphabet;
                ArrayList<HitchcocksEntry> entries = new ArrayList<>();
                dao.openDatabase();
                nameArgs[0] = p_2.e(alphabet, "%");
                // The true first argument makes the query return only distinct rows, so duplicate
                // entries are removed.
                if ((dao.cursor = dao.database.query(true, "hitchcocks", null, "name LIKE ?", nameArgs, null, null, null, null))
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
                dao.closeDatabase();
                activity.items = entries;
                int hits = entries.size();
                String pattern = activity.alphabet;
                String xqws = pattern + ", Hits: ";
                String combinedString = xqws + hits;
                final String searchStrings = "You have no search results";

                if (hits == 0) {
                    combinedString = searchStrings;
                }

                TextView statusText = activity.findViewById(R.id.searchStatusText);
                if (activity.items.isEmpty()) {
                    statusText.setText(searchStrings);
                } else {
                    statusText.setText(combinedString);
                }

                activity.list.setHasFixedSize(false);
                LinearLayoutManager layout = new LinearLayoutManager(1);
                activity.list.setLayoutManager(layout);

                activity.hitchocksAdapter = new SearchResultAdapter(activity,activity.items,3);
                activity.list.setAdapter(activity.hitchocksAdapter);
        }
    }

    /**
     * Loads the favorite verses into the list, with the same status-text rule as the bookmarks
     * job: a fixed message when the list is empty, otherwise the count label.
     */
    private void showFavorites() {
        ViewFaves activity = (ViewFaves)target;
        activity.items = activity.adapter.getFavoriteVerses();
        int huhesi = activity.items.size();
        String xqws = "Favorites: ";
        String combinedString = p_2.c(xqws, huhesi);
        if (huhesi == 0) {
            combinedString = "You have no favorites";
        }

        TextView statusText = activity.findViewById(R.id.nofavetext);
        if (activity.items.isEmpty()) {
            statusText.setText("You have no favorites");
        } else {
            statusText.setText(combinedString);
        }

        activity.list.setHasFixedSize(false);
        LinearLayoutManager layout = new LinearLayoutManager(1);
        activity.list.setLayoutManager(layout);

        activity.favesAdapter = new MultiViewAdapter(activity,activity.items,1);
        activity.list.setAdapter(activity.favesAdapter);

    }
}
