/*
 * Main reading screen that pages through the chapters of the current book in a ViewPager. onCreate
 * applies the theme, reads the stored book and the saved page index, and starts task mode 18 in
 * the background. It then counts the book's chapters with a direct query, builds the pager with
 * one page per chapter, and moves to the saved page. onStart re-reads the saved page, and both
 * onStart and onResume queue a PositionRunnable to run half a second later.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import common.BookChapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.handlers.PagePositionSaver;
import app.handlers.PositionRunnable;

import app.verses.ChapterPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    public ViewPager viewPager;
	public VerseDao loader;
	public int chapterCount;
	public int savedPosition;
	public String book;
	public BottomNavigationView bottomNav;

	public MainActivity() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);
		setTheme(sizeTheme);
		setContentView(R.layout.activity_main);
		if(getSupportActionBar() != null)
		getSupportActionBar().hide();

		loader = new VerseDao(this);
		viewPager = findViewById(R.id.myViewPager);
		BookChapter bookChapter = loader.getBookChapter();
		book = bookChapter.book;

     	// The page index is stored under "pos", and 0 is used when nothing is stored.
     	savedPosition = getPrefs.getInt("pos", 0);
		bottomNav = findViewById(R.id.bottom_navigation);
		// Marks the chapters entry as selected in the bottom bar.
		bottomNav.setSelectedItemId(R.id.chapters);
		bottomNav.getMenu().findItem(R.id.chapters).setChecked(true);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new TaskRunnable( this,18,handler));
		executor.shutdown();

		// A second VerseDao replaces the one that supplied the book, and it is used only for the
		// chapter-count query.
		loader = new VerseDao(this);
		try {
			loader.openDb();
		} catch (Exception e) {
			// failures to open are ignored; the query below uses the database as it is
		}
		// Reads the numchapters column for the current book and uses only the first row. A book
		// with no rows gives 0, so the adapter gets no pages.
		loader.cursor = loader.db.rawQuery("select distinct numchapters from niv where book =?", new String[]{book});
		int count = loader.cursor.moveToFirst() ? loader.cursor.getInt(0) : 0;
		loader.cursor.close();
		loader.closeDb();
	 	chapterCount = count;
		viewPager = findViewById(R.id.myViewPager);
		FragmentManager fragmentManager = getSupportFragmentManager();
		ChapterPagerAdapter adapter = new ChapterPagerAdapter(fragmentManager, chapterCount, book);
		viewPager.setAdapter(adapter);
		// The listener is attached before setCurrentItem, so the move to the saved page also
		// reaches it.
		PagePositionSaver positionSaver = new PagePositionSaver(this);
		viewPager.addOnPageChangeListener(positionSaver);
		viewPager.setCurrentItem(savedPosition);

	}


	@Override
	public final void onResume() {
		super.onResume();
		Handler handler = new Handler();
		// onStart runs before onResume, and both post with the same 500 ms delay on the main
		// looper. The mode 1 runnable from onStart therefore runs before this mode 0 one.
		handler.postDelayed(new PositionRunnable(this,0), 500);
	}


	@Override
	public final void onStart() {
		super.onStart();
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		// Re-reading here picks up a page saved after onCreate, for example when the activity is
		// started again after being stopped.
		savedPosition = getPrefs.getInt("pos", 0);
		final Handler handler = new Handler();
		handler.postDelayed(new PositionRunnable(this,1), 500);

	}

}
