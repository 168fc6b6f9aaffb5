/*
 * Click handler for favourite and row buttons on several screens. owner is cast to the screen or
 * adapter that kind names, and arg carries the row data, so each kind needs its own pair of types.
 * Database changes go through a VerseDao; some kinds hand off to dispatch.TaskRunnable or
 * ActionRunnable.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import app.bible.data.VerseDao;
import app.verses.MultiViewAdapter;

import com.braladex.isaac.AllFaves;
import com.braladex.isaac.BibleStory;
import com.braladex.isaac.DailyVerses;
import com.braladex.isaac.ViewFaves;
import com.braladex.isaac.ViewReadFaves;
import com.braladex.isaac.ViewTopic;

import dispatch.TaskRunnable;
import model.ReadingRecord;
import com.braladex.isaac.R;

/**
 * Favourite and row buttons. 0 adds the story (Integer id) to the favourites; 1 adds the verse of
 * the day (dispatch kind 11); 2 leaves ViewFaves for the screen named by "call"; 3 toggles the
 * topic verse's favourite mark; 4, 5 and 6 run ActionRunnable 4, 5 and 7 for a MultiViewAdapter
 * row; 7 removes a topic verse (ReadingRecord) from the favourites.
 */
public final class PositionClickListener implements View.OnClickListener {

  public final Object owner;
  public final int kind;
  /**
   * The type depends on kind: an Integer story id for 0, a String for 2, a TextView for 3, and a
   * ReadingRecord for the default kind.
   */
  public final Object arg;

  public PositionClickListener(Object owner, int kind, Object arg) {
    this.owner = owner;
    this.kind = kind;
    this.arg = arg;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        BibleStory bibleStory = (BibleStory) owner;
        // Always sets the flag to 1, so a second tap adds the story again rather than removing it.
        bibleStory.loader.setStoryFavorite((Integer) arg, 1);
        Toast.makeText(bibleStory, "Added new favorite", Toast.LENGTH_SHORT).show();
        return;
      }
      case 1:
        // Runs here on the UI thread, because kind 11 shows a toast.
        new TaskRunnable((DailyVerses) owner, 11, arg).run();
        return;
      case 2: {
        ViewFaves viewFaves = (ViewFaves) owner;
        // The literal is compared first, so a null arg falls back to DailyVerses.
        Class<?> back = "all".equals(arg) ? AllFaves.class : DailyVerses.class;
        viewFaves.startActivity(new Intent(viewFaves, back));
        return;
      }
      case 3: {
        ViewTopic viewTopic = (ViewTopic) owner;
        // favorite holds the verse's isfave and readingId its reading id (TopicLoader).
        int fave = viewTopic.favorite == 1 ? 0 : 1;
        viewTopic.verseDao.setReadingFavorite(viewTopic.readingId, fave);
        // The field is updated to match the database, so the next tap flips it back.
        viewTopic.favorite = fave;
        ((TextView) arg).setBackground(AppCompatResources.getDrawable(viewTopic,
            fave == 1 ? R.drawable.fav_on_background : R.drawable.fav_off_background));
        return;
      }
      case 4:
        new ActionRunnable(owner, 4, arg).run();
        return;
      case 5:
        new ActionRunnable(owner, 5, arg).run();
        return;
      case 6:
        new ActionRunnable(owner, 7, arg).run();
        return;
      default: {
        MultiViewAdapter adapter = (MultiViewAdapter) owner;
        ((VerseDao) adapter.helper).setReadingFavorite(((ReadingRecord) arg).id, 0);
        // Restarting ViewReadFaves reloads its list, so the removed verse no longer shows.
        adapter.context.startActivity(new Intent(adapter.context, ViewReadFaves.class));
      }
    }
  }
}
