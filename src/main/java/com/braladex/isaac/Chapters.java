/*
 * Shows a grid of chapter numbers for one book. The book name arrives as the "book" intent extra
 * and is shown in a label. loader, chapterGrid and bookName are all assigned before task mode 8 is
 * queued, so the task, which receives the activity, finds them set.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import app.bible.data.VerseDao;

import common.ActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Chapters extends AppCompatActivity {
	public VerseDao loader;
	public GridView chapterGrid;
	public int chapterCount;
	public String bookName;

	public Chapters() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);
		setTheme(sizeTheme);
		setContentView(R.layout.activity_chapters);
		if (getSupportActionBar() != null)
			getSupportActionBar().hide();
		TextView home = findViewById(R.id.home);
		home.setOnClickListener(new ActivityClickListener(5, this));

		TextView heading = findViewById(R.id.heading);
		heading.setText("Select a Chapter");

		loader = new VerseDao(this);
		chapterGrid = findViewById(R.id.chapterlist);
		// Without this extra the value is null, and the label shows empty text.
		bookName = getIntent().getStringExtra("book");
		TextView view = findViewById(R.id.book);
		view.setText(bookName);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		// The handler is bound to the main looper, so work the task posts through it runs on the
		// UI thread.
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new TaskRunnable(this,8, handler));
		executor.shutdown();

	}

}
