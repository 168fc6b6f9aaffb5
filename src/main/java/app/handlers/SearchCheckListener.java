/*
 * Two check boxes on BibleSearch each start a full search when ticked: kind 0 limits hits to
 * search.book, and kind 1 searches every book. Both paths trim the query, reject an empty one,
 * untick the other box and show a progress dialog. They then read each matching verse-table row
 * through search.store into a Note, store the list in search.results, and rebind the result list
 * and hit counter. All of this runs on the calling thread, between dialog.show and dialog.dismiss.
 */
package app.handlers;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bible.data.VerseDao;
import app.verses.SearchResultAdapter;
import com.braladex.isaac.BibleSearch;
import com.braladex.isaac.R;
import model.Note;

import java.util.ArrayList;
import android.widget.ImageView;
import com.google.android.material.chip.Chip;

/**
 * Runs a verse search when one of two BibleSearch check boxes is ticked. Kinds 0 and 1 expect
 * owner to be a SearchQueryListener whose activity is a BibleSearch.
 */
public final class SearchCheckListener implements CompoundButton.OnCheckedChangeListener {

  public final int kind;
  public final Object owner;

  public SearchCheckListener(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    BibleSearch search;
    switch (kind) {
      case 0: {
        search = (BibleSearch) ((SearchQueryListener) this.owner).activity;
        if (search.matchCaseBox.isChecked()) {
          String queryText = search.searchView.getQuery().toString();
          // trim turns a query of only spaces into an empty string, which is rejected below. The
          // trimmed value is also what the LIKE pattern uses and what is passed to
          // SearchResultAdapter.
          search.searchTerm = queryText.trim();
          String term = search.searchTerm;
          if (term.isEmpty()) {
            String message = "Query cannot be empty";
            Toast.makeText(search.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            // Unticking the box keeps its state in step with the fact that no search ran.
            search.matchCaseBox.setChecked(false);
          } else {
            boolean checked = search.wholeWordBox.isChecked();
            if (checked) {
              // Ticking one box clears the other, so the two are not left ticked together.
              search.wholeWordBox.setChecked(false);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(search);
            StringBuilder titleBuilder = new StringBuilder("Searching ");
            titleBuilder.append(search.book);
            titleBuilder.append("...");
            // For example, with book Genesis the title reads Searching Genesis...
            String title = titleBuilder.toString();
            builder.setTitle(title);
            int layoutId = R.layout.progress;
            builder.setView(layoutId);
            AlertDialog dialog = builder.create();

            // The icon is set by resource id before the dialog is shown.
            int iconId = R.drawable.img_efforts;
            dialog.setIcon(iconId);

            dialog.show();
            VerseDao dao = search.store;
            String bookName = search.book;
            String searchText = search.searchTerm;
            dao.getClass();
            ArrayList hits = new ArrayList();
            // If openDb throws, the failure is only logged and execution continues to the query.
            try {
              dao.openDb();
            } catch (Exception e) {
              Log.d("OPEN_DB_FAILURE", "FAILED TO OPEN DB FOR QUERy");
            }

            StringBuilder likeBuilder = new StringBuilder();
            likeBuilder.append("%");
            likeBuilder.append(searchText);
            likeBuilder.append("%");
            // The term is wrapped in % wildcards so LIKE matches it anywhere in bibletext; for the
            // term light the pattern is %light%. The term is a bound argument, so quotes in it are
            // not read as SQL, but % or _ typed into the query still act as LIKE wildcards.
            String likePattern = likeBuilder.toString();
            String[] args = new String[]{bookName, likePattern};
            // With distinct true and null columns, whole rows are selected with duplicates
            // removed. args fill the two ? placeholders in order, book first and then the pattern.
            // No orderBy is given, so SQLite decides the row order. The cursor is kept in the
            // dao.cursor field.
            dao.cursor =
                dao.db.query(true, "niv", null, "book = ? and bibletext LIKE ?", args,
                    null, null, null, null);
            // On a fresh cursor, moveToNext moves to the first row, or returns false when there
            // are no hits and leaves hits empty.
            if (dao.cursor.moveToNext()) {
              do {
                // Columns are read by position, so the table's first 17 columns must keep this
                // order and these types: integers at 0, 2, 3, 8 and 12 to 16, and text elsewhere.
                // The Note constructor takes them in the same order.
                Integer column0 = Integer.valueOf(dao.cursor.getInt(0));
                String column1 = dao.cursor.getString(1);
                Integer column2 = Integer.valueOf(dao.cursor.getInt(2));
                Integer column3 = Integer.valueOf(dao.cursor.getInt(3));
                String column4 = dao.cursor.getString(4);
                String column5 = dao.cursor.getString(5);
                String column6 = dao.cursor.getString(6);
                String column7 = dao.cursor.getString(7);
                Integer column8 = Integer.valueOf(dao.cursor.getInt(8));
                String column9 = dao.cursor.getString(9);
                String column10 = dao.cursor.getString(10);
                String column11 = dao.cursor.getString(11);
                Integer column12 = Integer.valueOf(dao.cursor.getInt(12));
                Integer column13 = Integer.valueOf(dao.cursor.getInt(13));
                Integer column14 = Integer.valueOf(dao.cursor.getInt(14));
                Integer column15 = Integer.valueOf(dao.cursor.getInt(15));
                Integer column16 = Integer.valueOf(dao.cursor.getInt(16));
                Note note = new Note(column0, column1, column2, column3, column4, column5, column6, column7,
                    column8, column9, column10, column11, column12, column13, column14, column15, column16);
                hits.add(note);
              } while (dao.cursor.moveToNext());
            }

            // The cursor is closed before the database that backs it.
            dao.cursor.close();
            dao.closeDb();
            // Replaces the previous result list rather than adding to it.
            search.results = hits;
            String hitText =
                new StringBuilder("Hits: ").append(search.results.size()).append(" results")
                    .toString();
            // For 12 notes this shows Hits: 12 results.
            search.hitCount.setText(hitText);
            search.resultList.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(search);
            // Each search sets a new layout manager and a new SearchResultAdapter, replacing the
            // previous ones.
            search.resultList.setLayoutManager(layoutManager);
            SearchResultAdapter resultAdapter =
                new SearchResultAdapter(search, search.results, search.searchTerm);
            search.resultList.setAdapter(resultAdapter);
            dialog.dismiss();
            // A Handler built without a Looper binds to the current thread's looper; the
            // EmptyRunnable posted here does nothing when it runs 450 ms later.
            new Handler().postDelayed(new EmptyRunnable(), 450L);
          }
        }
        return;
      }
      case 1: {
        // Same steps as kind 0, with the roles of the two boxes swapped and no book filter.
        search = (BibleSearch) ((SearchQueryListener) this.owner).activity;
        if (search.wholeWordBox.isChecked()) {
          String queryText = search.searchView.getQuery().toString();
          search.searchTerm = queryText.trim();
          String term = search.searchTerm;
          if (term.isEmpty()) {
            String message = "Query cannot be empty";
            Toast.makeText(search.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            search.wholeWordBox.setChecked(false);
          } else {
            boolean checked = search.matchCaseBox.isChecked();
            if (checked) {
              search.matchCaseBox.setChecked(false);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(search);
            StringBuilder titleBuilder = new StringBuilder("Searching ");
            titleBuilder.append(search.book);
            titleBuilder.append("...");
            String title = titleBuilder.toString();
            builder.setTitle(title);
            int layoutId = R.layout.progress;
            builder.setView(layoutId);
            AlertDialog dialog = builder.create();

            int iconId = R.drawable.img_efforts;
            dialog.setIcon(iconId);

            dialog.show();

            VerseDao dao = search.store;
            String searchText = search.searchTerm;
            dao.getClass();
            ArrayList hits = new ArrayList();
            // Unlike kind 0, an exception from openDb is not caught here, so it propagates out of
            // onCheckedChanged.
            dao.openDb();
            SQLiteDatabase db = dao.db;
            StringBuilder likeBuilder = new StringBuilder();
            likeBuilder.append("%");
            likeBuilder.append(searchText);
            likeBuilder.append("%");
            String likePattern = likeBuilder.toString();
            // There is only one placeholder, so the search spans every book; for the term grace
            // the pattern is %grace%.
            String[] args = new String[]{likePattern};
            dao.cursor =
                db.query(true, "niv", null, "bibletext LIKE ?", args, null, null, null,
                    null);
            if (dao.cursor.moveToNext()) {
              do {
                Integer column0 = Integer.valueOf(dao.cursor.getInt(0));
                String column1 = dao.cursor.getString(1);
                Integer column2 = Integer.valueOf(dao.cursor.getInt(2));
                Integer column3 = Integer.valueOf(dao.cursor.getInt(3));
                String column4 = dao.cursor.getString(4);
                String column5 = dao.cursor.getString(5);
                String column6 = dao.cursor.getString(6);
                String column7 = dao.cursor.getString(7);
                Integer column8 = Integer.valueOf(dao.cursor.getInt(8));
                String column9 = dao.cursor.getString(9);
                String column10 = dao.cursor.getString(10);
                String column11 = dao.cursor.getString(11);
                Integer column12 = Integer.valueOf(dao.cursor.getInt(12));
                Integer column13 = Integer.valueOf(dao.cursor.getInt(13));
                Integer column14 = Integer.valueOf(dao.cursor.getInt(14));
                Integer column15 = Integer.valueOf(dao.cursor.getInt(15));
                Integer column16 = Integer.valueOf(dao.cursor.getInt(16));
                Note note = new Note(column0, column1, column2, column3, column4, column5, column6, column7,
                    column8, column9, column10, column11, column12, column13, column14, column15, column16);
                hits.add(note);
              } while (dao.cursor.moveToNext());
            }

            dao.cursor.close();
            dao.closeDb();
            search.results = hits;
            StringBuilder hitBuilder = new StringBuilder("Hits: ");
            hitBuilder.append(search.results.size());
            hitBuilder.append(" results");
            String hitText = hitBuilder.toString();
            search.hitCount.setText(hitText);
            search.resultList.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(search);
            search.resultList.setLayoutManager(layoutManager);
            SearchResultAdapter resultAdapter =
                new SearchResultAdapter(search, search.results, search.searchTerm);
            search.resultList.setAdapter(resultAdapter);
            dialog.dismiss();
            // Same no-op post as in kind 0, but with a 550 ms delay.
            new Handler().postDelayed(new EmptyRunnable(), 550L);
          }
        }
        return;
      }
    }
  }
}
