/*
 * Shows a preload screen with today's date, then runs task mode 18 from app.tasks after a pause.
 * The handler is created along with the activity on the main thread, which binds it to that
 * thread's looper. As a result, postDelayed runs the task there about 1100 ms later, once onCreate
 * has returned.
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

public class EventPreload extends AppCompatActivity {
	public EventPreload() {
	}

	public final Handler handler = new Handler();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_preload);
		getSupportActionBar().setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.header_background));
		getSupportActionBar().setElevation(0f);
        String today = DateFormat.format("EEEE, MMMM d, yyyy ",
                new Date().getTime()).toString();
		TextView view = findViewById(R.id.datetext);
		view.setText(today);

		TaskRunnable runnable = new TaskRunnable(18,this);
		handler.postDelayed(runnable,1100);
	}

}
