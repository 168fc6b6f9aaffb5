/*
 * Click handler for the letter grids. The tapped position indexes items, the same array the grid
 * shows. The letter is passed to the entry list screen under an extra key that depends on kind.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braladex.isaac.ViewEastons;
import com.braladex.isaac.ViewHitchocks;

/**
 * Opens the entries for the tapped grid item. Kind 0 (EastonAlphabet) opens ViewEastons with the
 * letter as "startswith"; any other kind (HitchChapters) opens ViewHitchocks with it as "alph".
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

  public final int kind;
  public final Activity activity;
  /**
   * Must be in the grid's order: position 0 of TextFormatter.eastonLetters is "A", so tapping the
   * first cell sends "A". A position past the end throws ArrayIndexOutOfBoundsException.
   */
  public final String[] items;

  public GridItemClickListener(Activity activity, String[] items, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (kind) {
      case 0: {
        Intent intent = new Intent(activity, ViewEastons.class);
        intent.putExtra("startswith", items[position]);
        activity.startActivity(intent);
        return;
      }
      default: {
        Intent intent = new Intent(activity, ViewHitchocks.class);
        intent.putExtra("alph", items[position]);
        activity.startActivity(intent);
      }
    }
  }
}
