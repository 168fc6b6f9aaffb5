/*
 * Shows a grid of chapters from TextFormatter.hitchcockChapters, filled by background task mode
 * 16. The task receives the activity, a main-thread handler and that array. The action bar carries
 * the app header and removes its shadow. A menu with enlarged white titles offers a home item that
 * opens MainActivity.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import app.menus.MenuTinter;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import app.texts.TextFormatter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.view.menu.MenuBuilder;

public class HitchChapters extends AppCompatActivity {


	public GridView gridView;

	public HitchChapters() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);
		setTheme(sizeTheme);
		setContentView(R.layout.activity_hitch_chapters);
		getSupportActionBar().setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.header_background));
		getSupportActionBar().setElevation(0f);
		gridView = findViewById(R.id.chapterlist);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		// gridView is set before the task is queued. The handler is bound to the main looper so
		// that what the task posts through it runs on the UI thread.
		executor.execute(new TaskRunnable(this, handler,TextFormatter.hitchcockChapters, 16));
		executor.shutdown();

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_home, menu);
		// Icon visibility and title restyling apply only when the menu is appcompat's MenuBuilder.
		// Any menu is still passed to MenuTinter.
		if (menu instanceof MenuBuilder) {
			((MenuBuilder) menu).setOptionalIconsVisible(true);
			for (int i = 0; i < ((MenuBuilder) menu).size(); i++) {
				MenuItem menuItem = ((MenuBuilder) menu).getItem(i);
				// Each title becomes a span string at 1.02 times its size and colored white. The
				// exclusive flags stop the size span from covering text inserted at its ends.
				SpannableString spannableString = new SpannableString(menuItem.getTitle());
				spannableString.setSpan(new RelativeSizeSpan(1.02f),0,
						spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),0,
						spannableString.length(),0);
				menuItem.setTitle(spannableString);
			}
		}
		MenuTinter.tint(menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Tapping home launches MainActivity and leaves this screen on the back stack. The
		// superclass still handles every item, and its result is returned.
		if(id == R.id.action_home){
			startActivity(new Intent(this, MainActivity.class));
		}
		return super.onOptionsItemSelected(item);
	}

}
