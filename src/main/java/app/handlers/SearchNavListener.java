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
    final BibleSearch search2 = this.search;
    switch (kind) {
      case 0:
        int zero = BibleSearch.ZERO;
        search2.getClass();
        // kind 0 goes to MainActivity. Any other kind restarts BibleSearch for the same book.
        search2.launchIntent = new Intent(search2, MainActivity.class);
        search2.startActivity(search2.launchIntent);
        return;
      default:
        // searchTerm is cleared first. The only value carried over is the "book" extra, taken from
        // query.
        search2.searchTerm = "";
        search2.launchIntent = new Intent(search2, BibleSearch.class);
        search2.launchIntent.putExtra("book", search2.query);
        search2.startActivity(search2.launchIntent);
    }
  }
}
