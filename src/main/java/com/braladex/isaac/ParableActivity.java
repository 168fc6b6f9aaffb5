/*
 * Shows the parables screen as a ViewPager2, set up like the miracles screen: saved font-size
 * theme, ParableClickListener modes 0 and 1 on the back icon and header, a page transformer, and a
 * BackgroundPoster run on a one-off worker thread with a main-looper Handler. Its page index lives
 * under the "p_pos" preference and is read in onCreate, onStart and onResume. titles has no
 * initializer in this class.
 */
package com.braladex.isaac;

import callbacks.MoreSpinnerSelectionListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.handlers.ParableLoader;
import app.handlers.ParableClickListener;
import app.handlers.BackgroundPoster;

import app.bible.data.VerseDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParableActivity extends AppCompatActivity {

    public String searchTitle;
    public VerseDao verseDao;
    public int position;
    public String[] titles;

    public ViewPager2 viewPager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_parable);

        setTitle("Parables");

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        TextView btnBack = findViewById(R.id.top_back_icon);
        btnBack.setOnClickListener(new ParableClickListener(this, 0));

        // This is a key of its own, apart from the "position" key of the miracles screen, so each
        // screen keeps its own page; it is 0 when unset.
        position = sp.getInt("p_pos", 0);

        viewPager = findViewById(R.id.pager_view);

        viewPager.setPageTransformer(new MoreSpinnerSelectionListener(6, this));
        verseDao = new VerseDao(this);

        ExecutorService soloExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        soloExecutor.execute(new BackgroundPoster(this, handler, 0));
        soloExecutor.shutdown();

        TextView hdrview = findViewById(R.id.top_category);
        hdrview.setText(R.string.parableTxt);
        hdrview.setOnClickListener(new ParableClickListener(this, 1));

    }


    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sf = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        position = sf.getInt("p_pos", 0);

        Handler handler = new Handler();
        // onStart posted its mode 0 loader with the same 500 ms delay a moment earlier, so that
        // one is due first and this mode 1 loader runs after it on the main thread.
        handler.postDelayed(new ParableLoader(this, 1), 500);
    }

    @Override
    public final void onStart() {
        super.onStart();
        SharedPreferences sf = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        position = sf.getInt("p_pos",0 );

        Handler handler = new Handler();
        handler.postDelayed(new ParableLoader(this, 0), 500);
    }

}
