/*
 * Opens the favorites screen. It applies the saved font-size theme, hides the action bar, sets the
 * heading and today's date, and then starts background task mode 2 to fill the screen. The task
 * receives the activity itself, and loader is assigned before the task is queued, so the field is
 * already set when the task runs.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.TextView;

import app.handlers.FavesNavigationListener;
import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AllFaves extends AppCompatActivity {

	public VerseDao loader;

	public AllFaves() {
	}
	public static final int ZERO = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);
		setTheme(sizeTheme);
		setContentView(R.layout.activity_all_faves);
		if( getSupportActionBar() != null)
			getSupportActionBar().hide();
		TextView home = findViewById(R.id.home);
		// Navigation listener mode 0 is bound to the home label.
		home.setOnClickListener(new FavesNavigationListener(this,ZERO));

        TextView heading = findViewById(R.id.heading);
		heading.setText("Your Favorites");
    	// The pattern gives the full weekday, full month name, day and four-digit year in the
    	// device locale, and the trailing space is kept in the label.
    	String today = DateFormat.format("EEEE, MMMM d, yyyy ",
                new Date().getTime()).toString();
    	TextView view = findViewById(R.id.date);
		view.setText(today);
		loader = new VerseDao(this);

		// A single-thread executor runs one task. Calling shutdown right after execute still lets
		// that queued task finish, but no further work is accepted, so the thread ends once the
		// task returns.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new TaskRunnable(this,2, handler));
		executor.shutdown();

	}

}
