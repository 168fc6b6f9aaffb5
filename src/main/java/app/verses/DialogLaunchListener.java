package app.verses;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.braladex.isaac.R;

import formatting.TextFormatter;
import app.handlers.NoOpClickListener;
import f.b_2;
import f.e_2;
import i0.z_2;
import K.i_2;
import model.MiracleRecord;
import model.Note;
import model.ParableEntry;
import X0.r_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Mode 0 expects a SearchResultAdapter owner with MiracleRecord data. Mode 1 expects a
 * NoteAdapter. Any other mode expects a ParaAdapter with ParableEntry data. The extra field is a
 * StringBuilder in every mode except 1.
 */
public final class DialogLaunchListener implements View.OnClickListener
{
					public final String text;
					public final int mode;
					public final Object data;
					public final Object extra;
					public final z_2 owner;

					/**
					 * Fixes mode 1. Here extra is a TopicUpdater, not a StringBuilder.
					 */
					public DialogLaunchListener(NoteAdapter activity, Note data, TopicUpdater extra, String text)
					{
										owner = activity;
										this.data = data;
										this.extra = extra;
										this.text = text;
										mode = 1;
					}

					/**
					 * The mode must match the owner and data types, or the casts in onClick throw
					 * ClassCastException.
					 */
					public DialogLaunchListener(z_2 activity, String text, Object data, StringBuilder extra, int mode)
					{
										owner = activity;
										this.text = text;
										this.data = data;
										this.extra = extra;
										this.mode = mode;
					}

					@Override
					public void onClick(View arg0)
					{
										switch (mode)
										{
										case 0 -> {
												var activity = (SearchResultAdapter) owner;
												var dialog = new i_2(activity.context);
												var title = new TextView(activity.context);
												title.setText(text);
												title.setGravity(Gravity.CENTER);
												title.setBackground(r_2.o(activity.context, R.drawable.gradient_10));
												title.setTextColor(Color.WHITE);
												title.setPadding(20, 20, 20, 20);
												var params = (b_2) dialog.b;
												params.e = title;
												// The message is the record name, two line
												// separators, then the formatted StringBuilder text.
												// For example, the name "Loaves" gives "Miracle:
												// Loaves" followed by a blank line and the details.
												params.f = "Miracle: " + ((MiracleRecord) data).name + System.lineSeparator() + System.lineSeparator() + TextFormatter.format(activity.context, ((StringBuilder) extra).toString(), "yes");
												params.h = r_2.o(activity.context, R.drawable.ic_baseline_share_24);
												params.g = "";
												params.i = new NoOpClickListener(2);
												activity.query = dialog.a();
												// getWindow can return null, so the animation is set
												// only when a window exists.
												if (((e_2) activity.query).getWindow() != null)
												{
																	((e_2) activity.query).getWindow().getAttributes().windowAnimations = R.style.DialogAnimationHelper;
												}

												((e_2) activity.query).show();
												var textView = (TextView) ((e_2) activity.query).findViewById(android.R.id.message);
												textView.setTextSize(21F);
												textView.setTypeface(Typeface.SANS_SERIF);
												// Selection is switched off around measure(-1, -1)
												// and turned back on afterwards, so the message view
												// ends up selectable.
												textView.setTextIsSelectable(false);
												textView.measure(-1, -1);
												textView.setTextIsSelectable(true);
												// Each click creates a new single-thread executor.
												// Its one task hands a mode 4 DelayedPostRunnable2
												// to a main-looper handler.
												Executor executor = Executors.newSingleThreadExecutor();
												Handler handler = new Handler(Looper.getMainLooper());
												executor.execute(new DelayedPostRunnable2(handler, 4));
										}
										case 1 -> {
												var activity = (NoteAdapter) owner;
												Executor executor = Executors.newSingleThreadExecutor();
												Handler handler = new Handler(Looper.getMainLooper());
												// NoteTask runs on the executor's thread and
												// receives a handler bound to the main looper.
												executor.execute(new NoteTask(activity, handler, (Note) data, (TopicUpdater) extra, text));
										}
										default -> {
												// This mirrors mode 0 for parables, but keeps the
												// dialog in activity.helper and posts with runnable
												// mode 5.
												var activity = (ParaAdapter) owner;
												var dialog = new i_2(activity.context);
												var title = new TextView(activity.context);
												title.setText(text);
												title.setGravity(Gravity.CENTER);
												title.setBackground(r_2.o(activity.context, R.drawable.gradient_10));
												title.setTextColor(Color.WHITE);
												title.setPadding(20, 20, 20, 20);
												var params = (b_2) dialog.b;
												params.e = title;
												params.f = "Parable: " + ((ParableEntry) data).name + System.lineSeparator() + System.lineSeparator() + TextFormatter.format(activity.context, ((StringBuilder) extra).toString(), "yes");
												params.h = r_2.o(activity.context, R.drawable.ic_baseline_share_24);
												params.g = "";
												params.i = new NoOpClickListener(2);
												activity.helper = dialog.a();
												if (activity.helper.getWindow() != null)
												{
																	activity.helper.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationHelper;
												}

												activity.helper.show();
												var textView = (TextView) activity.helper.findViewById(android.R.id.message);
												textView.setTextSize(21F);
												textView.setTypeface(Typeface.SANS_SERIF);
												textView.setTextIsSelectable(false);
												textView.measure(-1, -1);
												textView.setTextIsSelectable(true);
												Executor executor = Executors.newSingleThreadExecutor();
												Handler handler = new Handler(Looper.getMainLooper());
												executor.execute(new DelayedPostRunnable2(handler, 5));
										}
										}

					}
}
