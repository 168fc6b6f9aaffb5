/*
 * Splash screen that sets the action bar background to ic_back with no elevation, shows today's
 * date, and after 1300 ms runs TaskRunnable code 22 on the main thread.
 */
package com.braladex.isaac;

import app.tasks.TaskRunnable;

import androidx.appcompat.content.res.AppCompatResources;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class Preload extends AppCompatActivity {

    public final Handler uiHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preload);

        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_back);
        getSupportActionBar().setBackgroundDrawable(drawable);
        getSupportActionBar().setElevation(0);

        // The pattern gives the full weekday name, full month name, day without a leading zero and
        // four-digit year, with a trailing space kept in the text.
        String today = DateFormat.format("EEEE, MMMM d, yyyy ", new Date().getTime()).toString();
        TextView dateText = findViewById(R.id.nc_current_day);
        dateText.setText(today);

        TaskRunnable runnable = new TaskRunnable(22, this);
        uiHandler.postDelayed(runnable, 1300);
    }

}
