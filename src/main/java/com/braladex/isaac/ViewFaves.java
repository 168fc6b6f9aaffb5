/*
 * Sets up a searchable list screen whose back control depends on a "call" string from the
 * launching intent, with "day" used when that string is missing. It applies the saved theme, hides
 * the action bar, sets list and verseDao, then starts a TaskRunnable with code 27 on a
 * single-thread executor with this activity and a main-looper handler. Search text goes to a
 * SearchQueryListener with code 5. onCreate never assigns items or favesAdapter.
 */
package com.braladex.isaac;

import dispatch.TaskRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.PositionClickListener;
import app.handlers.SearchQueryListener;

import app.verses.MultiViewAdapter;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewFaves extends AppCompatActivity {

    public RecyclerView list;
    public VerseDao verseDao;

    public ArrayList items;
    public SearchView searchView;
    public MultiViewAdapter favesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up.
        // R.style.FontSizeSmall is the fallback when "size" is absent.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.fave);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView backButton = findViewById(R.id.s);
        String call = getIntent().getStringExtra("call");
        // TextUtils.isEmpty is true for both a null and an empty string, so an absent or blank
        // "call" extra becomes "day".
        if (TextUtils.isEmpty(call)) {
            call = "day";
        }
        // Unlike the other screens here, the back control uses PositionClickListener, which
        // receives this activity, 2 and the resolved call string.
        backButton.setOnClickListener(new PositionClickListener(this, 2, call));

        list = findViewById(R.id.favesRecycler);
        verseDao = new VerseDao(this);

        // Background work posts its results back through the main-thread handler
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // Submitted after list and verseDao are assigned.
        executorService.execute(new TaskRunnable(this, 27, handler));
        // Shutdown lets the one queued task run to completion, then stops the executor's thread.
        executorService.shutdown();

        searchView = findViewById(R.id.searchView);
        // Keeps the search field expanded instead of iconified.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Ex. genesis");
        // The keyboard's action key is Done.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The combined package:type/name string lets getIdentifier look up the framework close
        // button with no type or package arguments.
        int searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = searchView.findViewById(searchCloseButtonId);
        closeButton.setImageResource(R.drawable.cancel);
        // Code 5 is used only by this screen.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 5));
    }
}
