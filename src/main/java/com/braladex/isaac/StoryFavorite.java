/*
 * Opens a saved story: applies the stored font-size theme, reads the story id from the Intent with
 * 2 as the default, sets the back icon to ActivityClickListener code 10, and runs
 * dispatch.TaskRunnable code 22 on a one-off worker thread with a main-looper Handler. That
 * TaskRunnable is a different class from the app.tasks one used by the splash screen, though both
 * take code 22.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.bible.data.VerseDao;

import common.ActivityClickListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StoryFavorite extends AppCompatActivity {

    public Integer id;
    public VerseDao verseDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_story_favorite);



        if (getSupportActionBar() != null) getSupportActionBar().hide();

        Intent intent = getIntent();
        id = intent.getIntExtra("id", 2);

        TextView backButton = findViewById(R.id.top_back_icon);
        backButton.setOnClickListener(new ActivityClickListener(10, this));

        verseDao = new VerseDao(this);

        ExecutorService soloExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        soloExecutor.execute(new TaskRunnable(this, 22, handler));
        soloExecutor.shutdown();


    }

}
