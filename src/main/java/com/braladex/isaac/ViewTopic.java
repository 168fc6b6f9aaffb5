/*
 * Shows one topic screen. The topic name comes from the launching intent, or "Love" when none is
 * given, and the detail views are handed to a ViewUpdater task that runs on its own background
 * thread with a main-looper Handler. applyHighlights strips <J>…</J> markers from text into a
 * SpannableStringBuilder and colors the enclosed words when the color setting contains "yes".
 */
package com.braladex.isaac;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.handlers.ViewUpdater;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import common.ActivityClickListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewTopic extends AppCompatActivity {
    public ArrayList items;
    public String topic;
    public VerseDao verseDao;
    public String headline;
    public String subtitle;
    public Integer favorite, readingId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        // The stored font-size style must be applied before setContentView so the inflated views
        // use it; with no stored value the small style is used.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.activity_view_topic);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        Intent intent = getIntent();

        String topicExtra = intent.getStringExtra("topic");
        TextView backButton = findViewById(R.id.cardGoBack);
        backButton.setOnClickListener(new ActivityClickListener(20, this));


        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so either
        // case falls back to the default topic.
        if (TextUtils.isEmpty(topicExtra)) {
            topic = "Love";
         } else {
            topic = topicExtra;
        }
        TextView topicView = findViewById(R.id.textFullTopic);
        topicView.setText(topic);
        verseDao = new VerseDao(this);
        // The value defaults to "yes"; applyHighlights treats any value containing "yes" as
        // switching the red words on.
        String redWordsColor = prefs.getString("red", "yes");
        {
            TextView subtitleView = findViewById(R.id.textDetailSubtitle);
            TextView textDetailCopyright = findViewById(R.id.textDetailCopyright);
            TextView textDetailAttributes = findViewById(R.id.textDetailAttributes);
            TextView textDetailDescription = findViewById(R.id.textDetailDescription);
            TextView headlineDetail = findViewById(R.id.textDetailAbout);

            // Fill in the topic details in the background, posting back to the main thread
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new ViewUpdater(this, handler, headlineDetail, textDetailAttributes, subtitleView, redWordsColor, textDetailCopyright, textDetailDescription));
            // shutdown only refuses new tasks; the queued ViewUpdater still runs to the end, and
            // then the executor's thread exits.
            executor.shutdown();

        }
    }

    public final SpannableStringBuilder applyHighlights(String fullText, String color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

        // The lazy (.*?) ends each match at the nearest closing tag, so two tagged runs on one
        // line stay separate.
        Pattern patternRed = Pattern.compile("<J>(.*?)</J>");
        Matcher matcherRed = patternRed.matcher(fullText);

        // Match positions refer to the unchanged fullText, while the spannable loses 7 characters
        // for each match already processed; this running total maps each new match onto the
        // current spannable.
        int totalChangedLength = 0;

        while (matcherRed.find()) {
            int tagStart = matcherRed.start() - totalChangedLength;
            int innerEnd = matcherRed.end(1) - totalChangedLength;
            int innerStart = matcherRed.start(1) - totalChangedLength;
            int tagEnd = matcherRed.end() - totalChangedLength;


            // Red color application
            if (color.contains("yes")) {
                spannable.setSpan(new ForegroundColorSpan(getColor(R.color.red_letters)), innerStart, innerEnd, 0);
            }

            // Remove red text markup
            spannable.replace(innerEnd, tagEnd, "");
            spannable.replace(tagStart, innerStart, "");
            totalChangedLength += 7; // Length of all the tags removed: "<J>" + "</J>"
        }

        return spannable;
    }

}
