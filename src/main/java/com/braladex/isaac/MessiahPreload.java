/*
 * Shows a preload screen with today's date, then runs task mode 21 from app.tasks after a pause.
 * The handler is created during construction on the main thread, so it is bound to the main
 * looper. postDelayed runs the task on the UI thread about 1100 ms after onCreate.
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

public class MessiahPreload extends AppCompatActivity {
	public MessiahPreload() {
	}

	public final Handler handler = new Handler();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messiah_preload);
		getSupportActionBar().setBackgroundDrawable(AppCompatResources.getDrawable(this, R.drawable.header_background));
		getSupportActionBar().setElevation(0f);
        String today = DateFormat.format("EEEE, MMMM d, yyyy ",
                new Date().getTime()).toString();
		TextView view = findViewById(R.id.datetext);
		view.setText(today);

		TaskRunnable runnable = new TaskRunnable(21,this);
		handler.postDelayed(runnable,1100);
	}

}
