/*
 * Applies the saved font-size theme, hides the action bar, marks one bottom-navigation item as
 * selected, and fills two text views with a placeholder and the current date. Two TodayPoster
 * tasks start, the first with DEFAULT (0) and the second with 1. Each runs on its own
 * single-thread executor with this activity and a main-looper handler, so the two may run at the
 * same time and finish in either order.
 */
package com.braladex.isaac;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.GridView;
import android.widget.TextView;

import app.handlers.TodayPoster;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Today extends AppCompatActivity {

    public GridView grid;

    /**
     * Mode passed to the first TodayPoster task; the second task is given the literal 1 instead.
     */
    public static final int DEFAULT = 0;

    public ArrayList menuItems;

    public BottomNavigationView bottomNav;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView, or the inflated views miss its
        // attributes. R.style.FontSizeSmall is used when "size" was never saved.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.t);
        this.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        bottomNav = findViewById(R.id.bottomNavView);
        bottomNav.setSelectedItemId(R.id.bottomTracker);

        // Background work posts its results back through the main-thread handler
        final ExecutorService executorService1 = Executors.newSingleThreadExecutor();
        final Handler handler1 = new Handler(Looper.getMainLooper());
        executorService1.execute(new TodayPoster(this, handler1, DEFAULT));
        // Only one task was queued, so shutdown lets it run to the end and then releases the
        // worker thread.
        executorService1.shutdown();

        TextView day = findViewById(R.id.x);
        day.setText("Reading...");

        TextView date = findViewById(R.id.i);
        // The pattern gives the full weekday and month names, the day without zero padding and a
        // four-digit year, with the trailing space kept in the shown text.
        date.setText(DateFormat.format("EEEE, MMMM d, yyyy ", new Date().getTime()).toString());

        grid = findViewById(R.id.grid);

        // A new executor is needed because the first one is already shut down and would reject
        // another task.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());

        executorService.execute(new TodayPoster(this, handler, 1));
        executorService.shutdown();
    }
}
