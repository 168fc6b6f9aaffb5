/*
 * Sets up a searchable list screen whose background work uses ActionRunnable instead of
 * TaskRunnable. It applies the saved theme, hides the action bar, wires a back control with code
 * 16 and sets list and verseDao. It then runs ActionRunnable with code 0 on a single-thread
 * executor, with this activity and a main-looper handler. Search text goes to a
 * SearchQueryListener with code 8. onCreate never assigns items or notesAdapter.
 */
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

public class ViewNotes extends AppCompatActivity {

    public RecyclerView list;
    public VerseDao verseDao;

    public ArrayList items;
    public SearchView searchView;
    public MultiViewAdapter notesAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("FileName", MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated views pick it up.
        // R.style.FontSizeSmall is the fallback when "size" is absent.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.note);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView backButton = findViewById(R.id.s);
        // 16 is the back-control code used only by this screen.
        backButton.setOnClickListener(new ActivityClickListener(16, this));

        list = findViewById(R.id.jaja);
        verseDao = new VerseDao(this);
        // Background work posts its results back through the main-thread handler
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // ActionRunnable codes 0 to 3 are split one per screen in this package, and this one takes
        // 0. The argument order differs from TaskRunnable, with the code before the handler.
        executorService.execute(new ActionRunnable(this, 0, handler));
        // Shutdown lets the one queued task complete, then stops the executor's thread.
        executorService.shutdown();

        searchView = findViewById(R.id.searchView);
        // The search field is kept expanded instead of iconified.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("Ex. genesis");
        // Done shows as the keyboard's action key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // getIdentifier accepts the full package:type/name string, so the type and package
        // arguments are left null.
        int searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = searchView.findViewById(searchCloseButtonId);
        closeButton.setImageResource(R.drawable.cancel);
        // Code 8 is unique to this screen.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 8));
    }
}
