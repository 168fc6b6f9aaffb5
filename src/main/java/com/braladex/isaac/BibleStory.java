/*
 * Opens the story screen. It applies the saved font-size theme, hides the action bar, binds the
 * home label to ActivityClickListener mode 4, and starts background task mode 6 with the activity
 * and a main-thread handler. loader is created before the task is queued, so it is in place when
 * the task runs.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.bible.data.VerseDao;

import common.ActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BibleStory extends AppCompatActivity {

	public VerseDao loader;

	public BibleStory() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);
		setTheme(sizeTheme);
		setContentView(R.layout.activity_bible_story);
		if( getSupportActionBar() != null)
			getSupportActionBar().hide();
		TextView home = findViewById(R.id.home);
		home.setOnClickListener(new ActivityClickListener(4, this));

		loader = new VerseDao(this);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		// Messages the task posts through the main-looper handler run on the UI thread. The
		// executor is shut down right away, so its thread ends after this one task.
		executor.execute(new TaskRunnable(this,6, handler));
		executor.shutdown();


	}
}
