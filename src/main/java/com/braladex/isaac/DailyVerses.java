/*
 * Shows the verse of the day. onCreate applies the theme, shows today's date, reads the red-letter
 * preference and starts task mode 9 in the background. showVerse takes a record and its verse
 * text, turns each <J>…</J> pair into optionally red text, shows the reference, and wires the
 * copy, share and favorite buttons. redWords is read before the task is queued because showVerse
 * depends on it.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.CopyShareListener;
import app.handlers.PositionClickListener;

import app.bible.data.VerseDao;

import common.ActivityClickListener;

import androidx.appcompat.app.AppCompatActivity;

import model.VerseOfDayRecord;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DailyVerses extends AppCompatActivity {

	public VerseDao loader;
	public String todayDate;
	public TextView verseText;
	public TextView referenceText;
	public TextView copyButton;
	public TextView favoriteButton;
	public TextView shareButton;
	public String redWords;

	public DailyVerses() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences getPrefs = getSharedPreferences("FileName", 0);
		int sizeTheme = getPrefs.getInt("size", R.style.FontSizeSmall);

		setTheme(sizeTheme);
		setContentView(R.layout.activity_daily_verses);

		getSupportActionBar().setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.header_background));
		getSupportActionBar().setElevation(0f);
		LinearLayout homelayout = findViewById(R.id.homelayout);
		homelayout.setOnClickListener(new ActivityClickListener(6, this));



		todayDate = DateFormat.format("EEEE, MMMM d, yyyy ",
                new Date().getTime()).toString();
		TextView view = findViewById(R.id.datetext);
		view.setText(todayDate);
		// The default is "yes", so red letters stay on until the preference holds a value without
		// "yes" in it.
		redWords = getPrefs.getString("red", "yes");
		loader = new VerseDao(this);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new TaskRunnable(this,9, handler));
		executor.shutdown();
	}

	/**
	 * Looks up its views on each call, so it only needs the layout set in onCreate.
	 */
	public final void showVerse(VerseOfDayRecord rec, String verse){
		verseText = findViewById(R.id.versetext);
		referenceText = findViewById(R.id.reference);
		copyButton = findViewById(R.id.copy);
		favoriteButton = findViewById(R.id.favorite);
		shareButton = findViewById(R.id.share);
		SpannableStringBuilder builder = new SpannableStringBuilder(verse);
		// The non-greedy match pairs each <J> with the nearest </J>. A <J> with no closing tag, or
		// a pair split by a line break, is not matched and stays in the text.
		Matcher matcher = Pattern.compile("<J>(.*?)</J>").matcher(verse);
		// characters already cut from the builder by earlier matches
		int removed = 0;
		// strip the <J> and </J> tags, keeping the text between them
		while (matcher.find()) {
			// The matcher reads the original string while the builder shrinks, so each index is
			// shifted back by the tag characters already cut. Example: in "A <J>hi</J> B" the
			// match is 2..11 and the inner text is 5..7. The span covers 5..7, then "</J>" at
			// 7..11 is removed first so the earlier indices stay valid, then "<J>" at 2..5 is
			// removed. That leaves "hi" at 2..4, with the span moved along with it.
			int tagStart = matcher.start() - removed;
			int innerEnd = matcher.end(1) - removed;
			int innerStart = matcher.start(1) - removed;
			int tagEnd = matcher.end() - removed;
			if (redWords.contains("yes")) builder.setSpan(new ForegroundColorSpan(getColor(R.color.red_letters)), innerStart, innerEnd, 0);
			builder.replace(innerEnd, tagEnd, "");
			builder.replace(tagStart, innerStart, "");
			// Each pair cuts three characters for <J> and four for </J>.
			removed += 7;
		}
		verseText.setText(builder);
		String refText = rec.book+" "+rec.chapter+":"+rec.verse;
		referenceText.setText(refText);
		// Copy and share receive the verse string, a blank line and the reference.
		String output = verse+System.lineSeparator()+System.lineSeparator()+refText;
		copyButton.setOnClickListener(new CopyShareListener(this, output, 0));
		shareButton.setOnClickListener(new CopyShareListener(this,output,1));
		// The favorite button gets PositionClickListener mode 1 together with the record id.
		favoriteButton.setOnClickListener(new PositionClickListener(this, 1, rec.id));

	}
}
