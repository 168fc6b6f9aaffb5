/*
 * Shows a chronology screen titled "Ussher's Chronology" with a ViewPager2, a VerseDao and a year
 * string read from preferences, all kept in public fields. On creation it starts two
 * UssherPostRunnable tasks, passed 1 and 2, each on its own single-thread executor with a
 * main-looper Handler. The refresh menu item starts another task with 0. The options menu shows
 * icons with white titles, and the help item opens a dialog filled from string resources.
 */
package com.braladex.isaac;

import app.menus.MenuTinter;

import androidx.appcompat.content.res.AppCompatResources;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.handlers.UssherPostRunnable;
import app.handlers.DismissDialogClickListener;

import app.bible.data.VerseDao;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.view.menu.MenuBuilder;

public class ViewUssher extends AppCompatActivity {

    public String year;
    public VerseDao verseDao;
    public ArrayList items;

    public ViewPager2 pager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("FileName", Context.MODE_PRIVATE);
        // The theme has to be set before setContentView so the inflated layout picks up the chosen
        // font-size style.
        setTheme(prefs.getInt("size", R.style.FontSizeSmall));
        setContentView(R.layout.activity_view_ussher);
        setTitle("Ussher's Chronology");
        getSupportActionBar().setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.header_background));
        getSupportActionBar().setElevation(0);

        // The year is kept as display text, such as the default "4004 BC", not as a number.
        year = prefs.getString("year", "4004 BC");


        pager = findViewById(R.id.frameLayoutPager);


        verseDao = new VerseDao(this);


        // Each task gets a separate executor, so the tasks passed 1 and 2 can run at the same time
        // rather than one after the other. shutdown lets each task finish before its thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new UssherPostRunnable(this, handler, 1));
        executor.shutdown();

        ExecutorService executor1 = Executors.newSingleThreadExecutor();
        Handler handler1 = new Handler(Looper.getMainLooper());
        executor1.execute(new UssherPostRunnable(this, handler1, 2));
        executor1.shutdown();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ussher, menu);

        {
            // setOptionalIconsVisible exists only on the MenuBuilder implementation, so other Menu
            // types skip the icon and white-title changes but still pass through MenuTinter.tint.
            if (menu instanceof MenuBuilder) {
                ((MenuBuilder) menu).setOptionalIconsVisible(true);

                // Show every item title in white
                for (int i = 0; i < ((MenuBuilder) menu).size(); i++) {
                    MenuItem menuItem = menu.getItem(i);
                    SpannableString spannableString = new SpannableString(menuItem.getTitle());

                    // Spanning 0..length colors the whole title, and the SpannableString replaces
                    // the item's original title.
                    spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
                    menuItem.setTitle(spannableString);
                }
            }
            MenuTinter.tint(menu);
            return true;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        int menuID = menuItem.getItemId();


        // Each refresh creates a new executor and task. The branch does not return, so control
        // still reaches the help check and the superclass call.
        if (menuID == R.id.refreshMenuItem) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new UssherPostRunnable(this, handler, 0));
            executor.shutdown();
        }


        if (menuID == R.id.helpboxhelpboxMenuItem) {

            Dialog helpDialog = new Dialog(this);
            helpDialog.setContentView(R.layout.dialog_ussher_help);

            final TextView titleView;
            final TextView descriptionView;
            titleView = helpDialog.findViewById(R.id.dialogTitle);
            descriptionView = helpDialog.findViewById(R.id.dialogDescription);

            // getWindow may return null, so the animation style is set only when a window exists.
            if (helpDialog.getWindow() != null)
                helpDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            TextView dialogClosemain = helpDialog.findViewById(R.id.dialogClosemain);
            dialogClosemain.setOnClickListener(new DismissDialogClickListener(helpDialog, 6));

            titleView.setText(getString(R.string.ussher_help_title));
            descriptionView.setText(getString(R.string.ussher_help_text));
            helpDialog.show();
        }

        // Both handled items still return the superclass result instead of true.
        return super.onOptionsItemSelected(menuItem);
    }
}
