/*
 * Sets up a searchable list screen that tracks a position stored under "e_pos" in the "FileName"
 * preferences. onCreate applies the theme, hides the action bar, wires a back control (code 13),
 * reads pos and starts a TaskRunnable with code 26. It also routes search text to a
 * SearchQueryListener with code 4. onStart and onResume each reread pos and post an EventsLoader,
 * with modes 1 and 0, half a second later. On first launch both loaders are queued, the mode 1 one
 * first.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.ActivityClickListener;

import app.handlers.EventsLoader;
import app.handlers.SearchQueryListener;

import app.verses.SearchResultAdapter;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewEvents extends AppCompatActivity {

    public RecyclerView list;
    public VerseDao verseDao;

    /**
     * Preference "e_pos", 0 when never stored; onCreate, onStart and onResume each reread it.
     */
    public int pos;

    public ArrayList items;
    public SearchResultAdapter eventsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up.
        // R.style.FontSizeSmall is the fallback when "size" is absent.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.ne);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView backButton = findViewById(R.id.s);
        // 13 is the back-control code unique to this screen.
        backButton.setOnClickListener(new ActivityClickListener(13, this));

        list = findViewById(R.id.t);
        pos = prefs.getInt("e_pos", 0);
        verseDao = new VerseDao(this);
        // Background work posts its results back through the main-thread handler
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // The task gets this activity after pos, list and verseDao are already set.
        executorService.execute(new TaskRunnable(this, 26, handler));
        executorService.shutdown();

        // Held only locally; this class has no searchView field.
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        int searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = searchView.findViewById(searchCloseButtonId);
        closeButton.setImageResource(R.drawable.cancel);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // Reread so that an "e_pos" written while this activity was in the background is seen when
        // it returns.
        pos = prefs.getInt("e_pos", 0);
        // The no-argument Handler binds to the calling thread's looper, which in lifecycle
        // callbacks is the main thread.
        Handler handler = new Handler();
        // Runs after a 500 ms delay. Because onStart precedes onResume, this mode 0 loader runs
        // after the mode 1 one posted in onStart.
        handler.postDelayed(new EventsLoader(this, 0), 500);
    }

    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        pos = prefs.getInt("e_pos", 0);
        Handler handler = new Handler();
        // Posted on every start, including returns from the background, so each return queues both
        // a mode 1 and a mode 0 loader.
        handler.postDelayed(new EventsLoader(this, 1), 500);
    }
}
