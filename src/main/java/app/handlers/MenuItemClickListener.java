/*
 * Item-click handler shared by five grid screens. Kind picks the screen, owner is cast to it, and
 * the tapped position then picks the action. Kind 0 hands the chosen chapter to the reader through
 * the Chapters loader and the "FileName" preferences before starting MainActivity. Background work
 * (dialogs, restore, the size chooser) runs on a one-off single-thread executor and is given a
 * main-looper Handler.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.braladex.isaac.AboutActivity;
import com.braladex.isaac.AllFaves;
import com.braladex.isaac.BibleBooks;
import com.braladex.isaac.BibleSearch;
import com.braladex.isaac.BibleStory;
import com.braladex.isaac.Chapters;
import com.braladex.isaac.DailyVerses;
import com.braladex.isaac.EastonAlphabet;
import com.braladex.isaac.EventPreload;
import com.braladex.isaac.HarmonyPreload;
import com.braladex.isaac.HitchChapters;
import com.braladex.isaac.MainActivity;
import com.braladex.isaac.MessiahPreload;
import com.braladex.isaac.MiracleActivity;
import com.braladex.isaac.More;
import com.braladex.isaac.ParableActivity;
import com.braladex.isaac.R;
import com.braladex.isaac.Settings;
import com.braladex.isaac.StudyCenter;
import com.braladex.isaac.Today;
import com.braladex.isaac.ViewBookmarks;
import com.braladex.isaac.ViewNotes;
import com.braladex.isaac.ViewTopic;
import com.braladex.isaac.ViewUssher;

import dispatch.TaskRunnable;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Grid taps. Kind 0 (Chapters) opens the reader at the tapped chapter. Kinds 1 (More), 2
 * (Settings), 3 (StudyCenter) and 4 (Today) do what the tapped item's title names (open a screen,
 * a dialog or an Intent, or save a text size), so the positions below follow the order in which
 * those screens add their grid items.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

  public final Object owner;
  public final int kind;

  public MenuItemClickListener(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (kind) {
      case 0: {
        // The owner must be the Chapters screen; any other type throws ClassCastException here.
        Chapters chapters = (Chapters) owner;
        Integer chapter = (Integer) parent.getItemAtPosition(position);
        // MainActivity reads the book from bookchapter and the zero-based page from "pos".
        chapters.loader.updateBookChapter(chapters.bookName, chapter);
        SharedPreferences.Editor editor = chapters.getSharedPreferences("FileName", Context.MODE_PRIVATE).edit();
        // Grid items are one-based chapter numbers and pager pages are zero-based, so tapping
        // chapter 3 saves pos 2.
        editor.putInt("pos", chapter - 1);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // MainActivity, started on the next line, already sees the new page.
        editor.apply();
        chapters.startActivity(new Intent(chapters, MainActivity.class));
        return;
      }
      case 1: {
        More more = (More) owner;
        // One main-looper Handler is shared by the background tasks started below.
        Handler handler = new Handler(Looper.getMainLooper());
        switch (position) {
          case 0:
            more.startActivity(new Intent(more, BibleStory.class));
            return;
          case 1:
            // A bare mailto: URI leaves the recipient to the user; only the subject is filled in.
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            mail.putExtra(Intent.EXTRA_SUBJECT, more.getString(R.string.report_bible_problem));
            more.startActivity(mail);
            return;
          case 2: {
            // Red-letter dialog (MoreDialogTask 0)
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MoreBackgroundTask(more, handler, 2));
            // shutdown lets the one queued task finish and then ends the executor's thread; no
            // further tasks are accepted.
            executor.shutdown();
            return;
          }
          case 3: {
            // Restore from the files the backup writes
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The five backup files are passed in the order notes, bookmarks, daily verse, daily
            // topics and daily story, followed by 0.
            executor.execute(new TopicLoader(more, handler,
                new File(more.notesBackupPath), new File(more.bookmarkBackupPath),
                new File(more.dailyVerseBackupPath), new File(more.dailyTopicsBackupPath),
                new File(more.dailyStoryBackupPath), 0));
            executor.shutdown();
            return;
          }
          case 4: {
            // Backup dialog (MoreDialogTask 2); SaveDataListener disables this grid child.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MoreBackgroundTask(more, handler, 1));
            executor.shutdown();
            return;
          }
          case 5:
            more.startActivity(new Intent(more, Settings.class));
            return;
          // Position 6 and any later position open the app's store page, through a market: URI
          // built from the package name.
          default:
            more.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + more.getPackageName())));
            return;
        }
      }
      case 2: {
        Settings settings = (Settings) owner;
        // Positions 0-3 are the sizes of sizeLabels; the last item opens the size chooser dialog.
        int[] sizes = {R.style.fs_small, R.style.fs_medium, R.style.fs_large, R.style.fs_xl};
        if (position < sizes.length) {
          settings.saveTextSize(sizes[position]);
          return;
        }
        // Position 4 or later runs dispatch task 21 on a background thread, with a main-looper
        // Handler.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunnable(settings, 21, new Handler(Looper.getMainLooper())));
        executor.shutdown();
        return;
      }
      case 3: {
        StudyCenter studyCenter = (StudyCenter) owner;
        Class<?>[] sections = {MessiahPreload.class, ParableActivity.class, HarmonyPreload.class,
            MiracleActivity.class, EastonAlphabet.class, EventPreload.class, HitchChapters.class,
            ViewUssher.class};
        // Positions 0 to 7 follow this array, e.g. position 4 opens EastonAlphabet; position 8 or
        // higher throws ArrayIndexOutOfBoundsException.
        studyCenter.startActivity(new Intent(studyCenter, sections[position]));
        return;
      }
      // Every kind other than 0 to 3 is treated as the Today screen.
      default: {
        Today today = (Today) owner;
        Class<?>[] screens = {DailyVerses.class, BibleBooks.class, AllFaves.class,
            BibleStory.class, StudyCenter.class, ViewBookmarks.class, ViewNotes.class,
            BibleSearch.class, ViewTopic.class, AboutActivity.class};
        // screens matches TextFormatter.labels index for index, e.g. position 7, "Search", opens
        // BibleSearch.
        today.startActivity(new Intent(today, screens[position]));
      }
    }
  }
}
