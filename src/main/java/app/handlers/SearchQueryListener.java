/*
 * Text listener for the screens with a SearchView. activity is cast to the screen that kind names,
 * and each text change goes to that screen's list adapter filter. Kind 0 starts a background
 * dispatch task instead. Both callbacks return false, so SearchView keeps its default handling.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.widget.Filter;
import android.widget.SearchView;

import com.braladex.isaac.HarmonyTable;
import com.braladex.isaac.ViewBookmarks;
import com.braladex.isaac.ViewEastons;
import com.braladex.isaac.ViewEvents;
import com.braladex.isaac.ViewFaves;
import com.braladex.isaac.ViewHitchocks;
import com.braladex.isaac.ViewMessiahs;
import com.braladex.isaac.ViewNotes;
import com.braladex.isaac.ViewReadFaves;
import com.braladex.isaac.ViewStoryFaves;

import app.verses.MultiViewAdapter;
import app.verses.SearchResultAdapter;

import dispatch.TaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Query listener of the screens with a SearchView; kind picks the screen. Kind 0 (BibleSearch)
 * wires the two search check boxes; kinds 1 to 10 (HarmonyTable, ViewBookmarks, ViewEastons,
 * ViewEvents, ViewFaves, ViewHitchocks, ViewMessiahs, ViewNotes, ViewReadFaves, ViewStoryFaves)
 * pass each text change to the filter of the screen's list adapter.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

  public final int kind;
  /**
   * Must be the screen that kind names; a mismatched pair throws ClassCastException in
   * onQueryTextChange.
   */
  public final Object activity;

  public SearchQueryListener(Object activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final boolean onQueryTextSubmit(String query) {
    // false leaves submit to SearchView's default action; filtering has already happened on each
    // text change.
    return false;
  }

  @Override
  public final boolean onQueryTextChange(String newText) {
    Object adapter;
    switch (kind) {
      case 0:
        // Dispatch kind 5 posts app.tasks.TaskRunnable 14 to the main thread, which sets a
        // SearchCheckListener on each box; ticking one then runs the search for the typed text.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // A new single-thread executor is made on every text change, and shutdown ends its thread
        // after the one task. The listener itself is passed, not the activity.
        executor.execute(new TaskRunnable(this, 5, new Handler(Looper.getMainLooper())));
        executor.shutdown();
        return false;
      case 1:
        // The adapter field is read on every change, so an adapter set after the listener was
        // attached is still found.
        adapter = ((HarmonyTable) activity).tableAdapter;
        break;
      case 2:
        adapter = ((ViewBookmarks) activity).bookmarksAdapter;
        break;
      case 3:
        adapter = ((ViewEastons) activity).eastonsAdapter;
        break;
      case 4:
        adapter = ((ViewEvents) activity).eventsAdapter;
        break;
      case 5:
        adapter = ((ViewFaves) activity).favesAdapter;
        break;
      case 6:
        adapter = ((ViewHitchocks) activity).hitchocksAdapter;
        break;
      case 7:
        adapter = ((ViewMessiahs) activity).messiahsAdapter;
        break;
      case 8:
        adapter = ((ViewNotes) activity).notesAdapter;
        break;
      case 9:
        adapter = ((ViewReadFaves) activity).readFavesAdapter;
        break;
      default:
        // Any kind above 9 is treated as ViewStoryFaves.
        adapter = ((ViewStoryFaves) activity).storyFavesAdapter;
        break;
    }
    // A re-created screen's SearchView restores its text before the background load has set the
    // list adapter; the text is then left unfiltered, and filtering works once the rows are there.
    if (adapter instanceof MultiViewAdapter) {
      ((MultiViewAdapter) adapter).filter.filter(newText);
    } else if (adapter != null) {
      ((Filter) ((SearchResultAdapter) adapter).helper).filter(newText);
    }
    // false lets SearchView show any suggestions, its default behaviour, for every kind.
    return false;
  }
}
