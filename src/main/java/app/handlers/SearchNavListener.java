/*
 * Handles two navigation buttons of BibleSearch: kind 0 opens MainActivity, and any other kind
 * starts a new BibleSearch for the same book. Each click stores its new Intent in
 * search.launchIntent, replacing the one held before.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.braladex.isaac.BibleSearch;
import com.braladex.isaac.MainActivity;

public final class SearchNavListener implements View.OnClickListener {

  public final int kind;
  public final BibleSearch search;

  public SearchNavListener(BibleSearch search, int kind) {
    this.kind = kind;
    this.search = search;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        search.getClass();
        // The Intent is kept on the activity as well as started.
        search.launchIntent = new Intent(search, MainActivity.class);
        search.startActivity(search.launchIntent);
        return;
      default:
        // searchTerm is cleared first. The only value carried over is the "book" extra, taken from
        // book.
        search.searchTerm = "";
        search.launchIntent = new Intent(search, BibleSearch.class);
        search.launchIntent.putExtra("book", search.book);
        search.startActivity(search.launchIntent);
    }
  }
}
