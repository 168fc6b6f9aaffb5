/*
 * Sets up free-text search over verses. It applies the saved font-size theme, labels the screen
 * with the book from the stored book/chapter pair, and wires a search field whose query events go
 * to SearchQueryListener in mode 0. The result list, option checkboxes, hit counter and label are
 * kept in public fields. This lets the listeners, which are given the activity, reach them.
 */
package com.braladex.isaac;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.SearchNavListener;
import app.handlers.SearchQueryListener;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class BibleSearch extends AppCompatActivity {
	public RecyclerView resultList;
	public SearchView searchView;
	public VerseDao store;
	public ArrayList results;
	public String book;
	public String searchTerm;
	public CheckBox wholeWordBox;
	public CheckBox matchCaseBox;
	public Intent launchIntent;
	public LinearLayout searchLayout;
	public TextView queryText;
	public TextView hitCount;

	public BibleSearch() {
	}

	public static final int ZERO = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);

		setTheme(sizeTheme);
		setContentView(R.layout.activity_bible_search);

		setTitle("");
		if( getSupportActionBar() != null)
			getSupportActionBar().hide();
		resultList = findViewById(R.id.searchlist);
		searchLayout = findViewById(R.id.searchlayout);
		wholeWordBox = findViewById(R.id.wholeword);
		matchCaseBox = findViewById(R.id.matchcase);
		hitCount = findViewById(R.id.hitcount);
		// The counter shows zero until a query runs.
		hitCount.setText("Hits: "+0);
		store = new VerseDao(this);
		queryText = findViewById(R.id.querytext);
		TextView resetButton = findViewById(R.id.reset_button);
		launchIntent = getIntent();
		// The label shows the book of the stored book/chapter pair.
		book = store.getBookChapter().book;
        queryText.setText(book);

        // SearchNavListener mode 0 serves the reset label, and the close button below uses mode 1
        // of the same listener.
        resetButton.setOnClickListener(new SearchNavListener(this, ZERO));

        searchView =findViewById(R.id.searchview);
		// With iconified-by-default off, the field is shown expanded. The focus requests place the
		// cursor in it when the screen opens, and IME_ACTION_DONE gives the keyboard a Done
		// action.
		searchView.setIconifiedByDefault(false);
		searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		searchView.setFocusable(true);
		searchView.requestFocus();
		searchView.requestFocusFromTouch();

		// The platform SearchView close button has no public id, so it is looked up by resource
		// name at run time. It is then given the app's icon and its own click listener.
		int id = getResources().getIdentifier("android:id/search_close_btn", null, null);
		ImageView closeBtn = searchView.findViewById(id);
		closeBtn.setImageResource(R.drawable.ic_search_close);
		closeBtn.setOnClickListener(new SearchNavListener(this, 1));

		searchView. setOnQueryTextListener(new SearchQueryListener(this,0));

	}
}
