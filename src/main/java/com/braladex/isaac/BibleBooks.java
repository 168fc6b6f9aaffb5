/*
 * Builds the book picker. It applies the saved font-size theme, hides the action bar and binds the
 * home label to ActivityClickListener mode 3. It then passes the activity and the filter field to
 * a background TaskPoster in mode 3. bookList is assigned before that task starts.
 */
package com.braladex.isaac;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dispatch.TaskPoster;

import app.texts.TextFormatter;

import common.ActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BibleBooks extends AppCompatActivity {
	public final String[] books = TextFormatter.bookNames;

	public ListView bookList;
	public String selectedBook;

	public BibleBooks() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);

		setTheme(sizeTheme);
		setContentView(R.layout.activity_bible_books);
		if( getSupportActionBar() != null)
			getSupportActionBar().hide();
		TextView home = findViewById(R.id.bookshome);
		home.setOnClickListener(new ActivityClickListener(3, this));

		bookList = findViewById(R.id.booklist);

		EditText filterText = findViewById(R.id.archaic);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		// The handler is bound to the main looper, so anything the task posts through it runs on
		// the UI thread. The executor is shut down after this single task.
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new TaskPoster(this,handler,filterText,3));
		executor.shutdown();

	}

}
