/*
 * Shows the miracles screen as a ViewPager2 of pages. onCreate applies the font-size theme saved
 * under "size", gives the back icon and the header MiracleNavClickListener modes 0 and 1, sets a
 * page transformer, and runs a MiracleBackgroundTask on a one-off worker thread with a main-looper
 * Handler for posting back. The helpers are handed this activity, and its public fields hold the
 * state they share. The saved page index comes from the "position" preference, and onStart and
 * onResume each post a MiracleActivityTask after a delay.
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

import app.handlers.MiracleActivityTask;
import app.handlers.MiracleNavClickListener;
import app.handlers.MiracleBackgroundTask;

import app.bible.data.VerseDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MiracleActivity extends AppCompatActivity {

    public String searchTitle;
    public int position;
    public VerseDao verseDao;
    public ViewPager2 viewPager;
    /**
     * Thirty-five titles, each starting with its own number, so index i holds the entry numbered i
     * + 1; for example, index 0 is entry 1.
     */
    public final String[] titles = {
            "1. Water Turned Into Wine",
            "2. The Nobleman's Son",
            "3. Invalid at Bethesda",
            "4. The Great Fish Catch",
            "5. The Demoniac in the Synagogue",
            "6. Peter's Mother-in-law",
            "7. The First Healing of Leprosy",
            "8. A Paralytic Lowered through the Roof",
            "9. The Man With a Withered Hand",
            "10. The Centurion's Servant",
            "11. Two Blind Men",
            "12. A Dumb Demoniac",
            "13. The Widow's Son at Nain",
            "14. A Blind and Dumb Demoniac",
            "15. The Storm on the Lake",
            "16. The Demoniacs of Gadara",
            "17. The Invalid Woman",
            "18. Jairus' Daughter",
            "19. Feeding the Five Thousands",
            "20. Jesus Walks on the Water",
            "21. The Syrophoenician Woman's Daughter",
            "22. The Deaf-mute of Decapolis",
            "23. Feeding the Four Thousand",
            "24. The Blind Man Near Bethsaida",
            "25. The Demon-possessed Boy",
            "26. The Temple Half Shekel",
            "27. The Man Born Blind",
            "28. The Crippled Woman",
            "29. The Man With Dropsy",
            "30. The Raising of Lazarus",
            "31. The Ten Lepers",
            "32. Blind Bartimaeus (Two Blind Men)",
            "33. The Fruitless Fig Tree",
            "34. Malchus' Ear",
            "35. Second Great Catch of Fish"
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        // The stored "size" value is used as a style resource id and defaults to FontSizeSmall;
        // setTheme has to run before setContentView or the layout inflates with the old theme.
        int fav_size = sp.getInt("size", R.style.FontSizeSmall);
        setTheme(fav_size);

        setContentView(R.layout.activity_miracle);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        TextView backButton = findViewById(R.id.top_back_icon);
        backButton.setOnClickListener(new MiracleNavClickListener(this, 0));

        position = sp.getInt("position", 0);

        viewPager = findViewById(R.id.pager_view);

        viewPager.setPageTransformer(new MoreSpinnerSelectionListener(4, this));

        verseDao = new VerseDao(this);
        TextView headerText = findViewById(R.id.top_category);
        headerText.setText(R.string.miracle_title);
        headerText.setOnClickListener(new MiracleNavClickListener(this, 1));

        // Calling shutdown straight after execute lets the queued task run to its end but takes no
        // more work, so the worker thread stops once the task is done.
        ExecutorService soloExecutor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        soloExecutor.execute(new MiracleBackgroundTask(this, handler, 0));
        soloExecutor.shutdown();
    }


    @Override
    public final void onResume() {
        super.onResume();
        Handler handler = new Handler();
        // This Handler takes the main looper because onResume runs on the main thread; onStart
        // posted a 500 ms task just before, so that mode 1 task normally runs before this mode 0
        // one.
        handler.postDelayed(new MiracleActivityTask(this, 0), 700);
    }

    @Override
    public final void onStart() {
        super.onStart();

        SharedPreferences pf = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        // Read again here so a page index saved while the activity was stopped is used when it
        // comes back; it is 0 when nothing is stored.
        position = pf.getInt("position", 0);

        Handler handler = new Handler();
        handler.postDelayed(new MiracleActivityTask(this, 1), 500);
    }


}
