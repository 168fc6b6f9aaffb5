package com.braladex.isaac;

import app.tasks.TaskRunnable;

import app.ui.DrawableUtils;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.TextView;

import f.h;

import java.util.Date;

public class HarmonyPreload extends h {
	public HarmonyPreload() {
	}

	/**
	 * This Handler uses the looper of the thread that builds the activity, which is the main
	 * thread, so the posted task can touch views.
	 */
	public final Handler handler = new Handler();

	public static final int ZERO = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558438);
		m().V(DrawableUtils.getDrawable(this, 2131230845));
		m().X(0f);
        String today = DateFormat.format("EEEE, MMMM d, yyyy ",
                new Date().getTime()).toString();
		TextView view = findViewById(R.id.datetext);
		view.setText(today);

		TaskRunnable runnable = new TaskRunnable(19,this);
		// Task 19 runs after 900 ms, so the date screen shows until then.
		handler.postDelayed(runnable,900);

	}

}
