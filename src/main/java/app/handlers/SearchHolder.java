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

import dispatch.TaskRunnable;

import java.util.concurrent.Executors;

/**
 * Query listener of the screens with a SearchView; kind picks the screen. Kind 0 (BibleSearch)
 * wires the two search check boxes; kinds 1 to 10 (HarmonyTable, ViewBookmarks, ViewEastons,
 * ViewEvents, ViewFaves, ViewHitchocks, ViewMessiahs, ViewNotes, ViewReadFaves, ViewStoryFaves)
 * pass each text change to the filter of the screen's list adapter.
 */
public final class SearchHolder implements SearchView.OnQueryTextListener {

  public final int kind;
  public final Object activity;

  public SearchHolder(Object activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final boolean onQueryTextSubmit(String query) {
    return false;
  }

  @Override
  public final boolean onQueryTextChange(String newText) {
    switch (kind) {
      case 0:
        // Dispatch kind 5 posts app.tasks.TaskRunnable 14 to the main thread, which sets a
        // SearchCheckListener on each box; ticking one then runs the search for the typed text.
        Executors.newSingleThreadExecutor()
            .execute(new TaskRunnable(this, 5, new Handler(Looper.getMainLooper())));
        return false;
      case 1:
        ((HarmonyTable) activity).tableAdapter.filter.filter(newText);
        return false;
      case 2:
        ((ViewBookmarks) activity).bookmarksAdapter.filter.filter(newText);
        return false;
      case 3:
        ((Filter) ((ViewEastons) activity).eastonsAdapter.helper).filter(newText);
        return false;
      case 4:
        ((Filter) ((ViewEvents) activity).eventsAdapter.helper).filter(newText);
        return false;
      case 5:
        ((ViewFaves) activity).favesAdapter.filter.filter(newText);
        return false;
      case 6:
        ((Filter) ((ViewHitchocks) activity).hitchocksAdapter.helper).filter(newText);
        return false;
      case 7:
        ((Filter) ((ViewMessiahs) activity).messiahsAdapter.helper).filter(newText);
        return false;
      case 8:
        ((ViewNotes) activity).notesAdapter.filter.filter(newText);
        return false;
      case 9:
        ((ViewReadFaves) activity).readFavesAdapter.filter.filter(newText);
        return false;
      default:
        ((ViewStoryFaves) activity).storyFavesAdapter.filter.filter(newText);
        return false;
    }
  }
}
