/*
 * Shows a preload screen with today's date, then runs task mode 19 from app.tasks after a pause.
 * The handler is built when the activity is constructed on the main thread, so it uses the main
 * looper. The task therefore runs on the UI thread about 900 ms after onCreate queues it.
 */
package com.braladex.isaac;

import app.tasks.TaskRunnable;

import androidx.appcompat.content.res.AppCompatResources;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

public class HarmonyPreload extends AppCompatActivity {
	public HarmonyPreload() {
	}

	public final Handler handler = new Handler();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_harmony_preload);
		getSupportActionBar().setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.header_background));
		getSupportActionBar().setElevation(0f);
        String today = DateFormat.format("EEEE, MMMM d, yyyy ",
                new Date().getTime()).toString();
		TextView view = findViewById(R.id.datetext);
		view.setText(today);

		TaskRunnable runnable = new TaskRunnable(19,this);
		handler.postDelayed(runnable,900);

	}

}
