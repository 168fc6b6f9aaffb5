/*
 * Sets up a detail screen for one item named by an integer "id" and a string "event" from the
 * launching intent. After applying the saved theme and hiding the action bar, it wires a back
 * control with code 18 and reads the extras. It shows them in three text views, sets list and
 * verseDao, and then starts ActionRunnable with code 2 on a single-thread executor with this
 * activity and a main-looper handler. onCreate never assigns items.
 */
package com.braladex.isaac;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.ActivityClickListener;

import app.handlers.ActionRunnable;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewSingleEvent extends AppCompatActivity {

    public RecyclerView list;
    public VerseDao verseDao;

    public ArrayList items;
    public int eventId;
    public String eventName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up.
        // R.style.FontSizeSmall is the fallback when "size" is absent.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.eventsingle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView back = findViewById(R.id.first);
        back.setOnClickListener(new ActivityClickListener(18, this));

        Intent intent = getIntent();
        // 1 is used when the intent has no "id" extra.
        eventId = intent.getIntExtra("id", 1);
        // null when the intent carries no "event" extra.
        eventName = intent.getStringExtra("event");

        verseDao = new VerseDao(this);

        // With eventId 7 this builds "Event 7" for the first view, while the third view shows just
        // "7".
        String ev = "Event " + eventId;
        TextView main = findViewById(R.id.ev), sub1 = findViewById(R.id.j), sub2 = findViewById(R.id.totalex);
        TextView[] tVs = {main, sub1, sub2};
        tVs[0].setText(ev);
        tVs[1].setText(eventName);
        tVs[2].setText(String.valueOf(eventId));

        list = findViewById(R.id.t);
        // Background work posts its results back through the main-thread handler
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // By this point eventId, eventName, verseDao and list are all assigned.
        executorService.execute(new ActionRunnable(this, 2, handler));
        // The single queued task runs to the end after shutdown, and then the worker thread is
        // released.
        executorService.shutdown();
    }
}
