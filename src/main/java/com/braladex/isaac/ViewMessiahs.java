/*
 * Sets up a searchable list screen with no intent extras read. It applies the saved font-size
 * theme, hides the action bar, wires a back control with code 15 and sets list and verseDao. It
 * then starts a TaskRunnable with code 29 on a single-thread executor, given this activity and a
 * main-looper handler. Search text goes to a SearchQueryListener with code 7, and the SearchView
 * stays a local variable. onCreate never assigns items or messiahsAdapter.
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

import app.handlers.SearchQueryListener;

import app.verses.SearchResultAdapter;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewMessiahs extends AppCompatActivity {

    public RecyclerView list;
    public VerseDao verseDao;

    public ArrayList items;
    public SearchResultAdapter messiahsAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up.
        // R.style.FontSizeSmall is the fallback when "size" is absent.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.nvm);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView backButton = findViewById(R.id.s);
        // 15 is the back-control code no other screen here passes.
        backButton.setOnClickListener(new ActivityClickListener(15, this));

        list = findViewById(R.id.t);
        verseDao = new VerseDao(this);

        // Background work posts its results back through the main-thread handler
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // Submitted once list and verseDao are in place.
        executorService.execute(new TaskRunnable(this, 29, handler));
        // With a single task queued, shutdown lets it finish and then ends the worker thread.
        executorService.shutdown();

        // Kept local, because this class declares no searchView field.
        SearchView searchView = findViewById(R.id.searchView);
        // The search field stays expanded rather than collapsing to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Search...");
        // The keyboard's action key becomes Done.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The "android:id/..." form names package, type and entry at once, so getIdentifier needs
        // no separate type or package arguments.
        int searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = searchView.findViewById(searchCloseButtonId);
        closeButton.setImageResource(R.drawable.cancel);
        // Code 7 is this screen's own search code.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 7));
    }
}
