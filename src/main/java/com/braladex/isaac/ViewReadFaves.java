package com.braladex.isaac;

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

import app.handlers.ActionRunnable;
import app.handlers.SearchQueryListener;

import app.verses.MultiViewAdapter;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Read-favourites list screen with a search field. An ActionRunnable loads the list in the
 * background.
 */
public class ViewReadFaves extends AppCompatActivity {

    public RecyclerView list;
    public VerseDao verseDao;

    public ArrayList items;
    public MultiViewAdapter readFavesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up.
        // R.style.FontSizeSmall is the fallback when "size" is absent.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.nfrl);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView backButton = findViewById(R.id.s);
        backButton.setOnClickListener(new ActivityClickListener(17, this));

        // The DAO is created before the list lookup. Either order works, because the task's
        // results arrive only after onCreate returns.
        verseDao = new VerseDao(this);
        list = findViewById(R.id.t);
        // Background work posts its results back through the main-thread handler
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        executorService.execute(new ActionRunnable(this, 1, handler));
        executorService.shutdown();

        SearchView searchView = findViewById(R.id.searchView);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("ex. genesis or love");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The close button has no public id constant, so it is found by its framework name.
        // getIdentifier returns 0 for an unknown name.
        int searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = searchView.findViewById(searchCloseButtonId);
        closeButton.setImageResource(R.drawable.cancel);
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 9));
    }
}
