/*
 * Shows one table chosen by the "tableno" intent extra. Background task mode 15 fills the
 * RecyclerView, and a search field, whose hint depends on the table, sends its queries to
 * SearchQueryListener in mode 1. loader, recyclerView and tableNo are set before the task is
 * queued. The search view is configured later in the same onCreate, and anything the task posts to
 * the main looper waits until onCreate returns.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.SearchQueryListener;

import app.verses.MultiViewAdapter;

import app.bible.data.VerseDao;

import common.ActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HarmonyTable extends AppCompatActivity {

	public VerseDao loader;
	public ArrayList results;
	public int tableNo;
	public RecyclerView recyclerView;
	public MultiViewAdapter tableAdapter;
	public SearchView searchView;

	public HarmonyTable() {
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);
		setTheme(sizeTheme);
		setContentView(R.layout.activity_harmony_table);
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
		TextView home = findViewById(R.id.reset_button);
		home.setOnClickListener(new ActivityClickListener(7, this));

		loader = new VerseDao(this);
		recyclerView = findViewById(R.id.recyclerview);
		// A missing extra gives table 1.
		tableNo = getIntent().getIntExtra("tableno", 1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new TaskRunnable(this,15, handler));
		executor.shutdown();

		searchView = findViewById(R.id.searchview);
		searchView.setIconifiedByDefault(false);
		// table 1 keeps the default hint
		String hint = "Ex. birth";
		// Tables 0 and 2 through 8 get their own example hint. Table 1, and any number outside 0
		// to 8, keeps "Ex. birth".
		if(tableNo==0)
			hint = "Ex. blind";
		else if(tableNo==2)
			hint = "Ex. baptism";
		else if (tableNo==3)
			hint = "Ex. nicodemus";
		else if(tableNo==4)
			hint = "Ex. five thousand";

		else if (tableNo==5)
			hint = "Ex. four thousand";
		else if(tableNo==6)
			hint = "Ex. good samaritan";
		else if (tableNo==7)
			hint = "Ex. crucifixion";

		else if(tableNo==8)
			hint = "Ex. resurrection";
		searchView.setQueryHint(hint);
		searchView.setMinimumHeight(Integer.MAX_VALUE);
		searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// The platform close button has no public id, so it is found by resource name and given
		// the app icon. No click listener is set here, so it keeps the SearchView's own close
		// behavior.
		int id = getResources().getIdentifier("android:id/search_close_btn", null, null);
		ImageView closeBtn = searchView.findViewById(id);
		closeBtn.setImageResource(R.drawable.ic_search_close);
		// SearchQueryListener mode 1 filters this table. Mode 0 is used on the search screen.
		searchView. setOnQueryTextListener(new SearchQueryListener(this,1));
	}

}
