/*
 * Handles a row click in one of three ways, chosen by mode. Mode 0 shows a miracle dialog for a
 * SearchResultAdapter, mode 1 hands a note and its row holder to DelayedPostRunnable on a
 * background thread, and any other mode shows a parable dialog for a ParaAdapter. The two dialog
 * branches build the same styled title, share button and formatted message, store the dialog on
 * their adapter, show it and then restyle its message view.
 */
package app.verses;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.braladex.isaac.R;

import app.texts.TextFormatter;
import app.handlers.NoOpClickListener;
import model.MiracleRecord;
import model.Note;
import model.ParableEntry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DialogLaunchListener implements View.OnClickListener
{
					public final String text;
					/**
					 * Only 0 and 1 have their own branches; every other value, including
					 * negatives, takes the parable branch.
					 */
					public final int mode;
					/**
					 * Cast by mode in onClick: a MiracleRecord for 0, a Note for 1 and a
					 * ParableEntry otherwise.
					 */
					public final Object data;
					/**
					 * A StringBuilder for mode 0 and the parable branch, whose text becomes the
					 * dialog body; an ItemViewHolder for mode 1.
					 */
					public final Object extra;
					/**
					 * Cast to SearchResultAdapter, NoteAdapter or ParaAdapter according to mode,
					 * so the adapter passed in must match the mode or the cast throws.
					 */
					public final RecyclerView.Adapter owner;

					/**
					 * Fixes mode 1. Here extra is an ItemViewHolder, not a StringBuilder.
					 */
					public DialogLaunchListener(NoteAdapter adapter, Note data, ItemViewHolder extra, String text)
					{
										owner = adapter;
										this.data = data;
										this.extra = extra;
										this.text = text;
										mode = 1;
					}

					/**
					 * For example, mode 0 needs a SearchResultAdapter owner and MiracleRecord
					 * data, and any mode other than 0 or 1 needs a ParaAdapter and ParableEntry.
					 */
					public DialogLaunchListener(RecyclerView.Adapter adapter, String text, Object data, StringBuilder extra, int mode)
					{
										owner = adapter;
										this.text = text;
										this.data = data;
										this.extra = extra;
										this.mode = mode;
					}

					@Override
					public void onClick(View view)
					{
										switch (mode)
										{
										case 0 -> {
												var adapter = (SearchResultAdapter) owner;
												var builder = new AlertDialog.Builder(adapter.context);
												// A plain TextView replaces the default title:
												// centred white text over the gradient_10 drawable
												// with 20 pixels of padding on each side.
												var title = new TextView(adapter.context);
												title.setText(text);
												title.setGravity(Gravity.CENTER);
												title.setBackground(AppCompatResources.getDrawable(adapter.context, R.drawable.gradient_10));
												title.setTextColor(Color.WHITE);
												title.setPadding(20, 20, 20, 20);
												builder.setCustomTitle(title);
												// The body is "Miracle: " plus the record title, a
												// blank line, then the builder's text passed through
												// TextFormatter.formatText with "yes".
												builder.setMessage("Miracle: " + ((MiracleRecord) data).title + System.lineSeparator() + System.lineSeparator() + TextFormatter.formatText(adapter.context, ((StringBuilder) extra).toString(), "yes"));
												builder.setPositiveButtonIcon(AppCompatResources.getDrawable(adapter.context, R.drawable.ic_baseline_share_24));
												// The positive button has an empty label, so only
												// the share icon shows; its listener is a
												// NoOpClickListener built with 2.
												builder.setPositiveButton("", new NoOpClickListener(2));
												// adapter.query is cast to AlertDialog at every use
												// below.
												adapter.query = builder.create();
												// getWindow() can return null, so the animation
												// style is set only when a window exists.
												if (((AlertDialog) adapter.query).getWindow() != null)
												{
																	((AlertDialog) adapter.query).getWindow().getAttributes().windowAnimations = R.style.DialogAnimationHelper;
												}

												((AlertDialog) adapter.query).show();
												// The message view is looked up after show(), once
												// the dialog has built its views; before that the
												// lookup could return null.
												var textView = (TextView) ((AlertDialog) adapter.query).findViewById(android.R.id.message);
												textView.setTextSize(21F);
												textView.setTypeface(Typeface.SANS_SERIF);
												textView.setTextIsSelectable(false);
												textView.measure(-1, -1);
												textView.setTextIsSelectable(true);
												// Each click creates a new single-thread executor.
												// Its one task hands a mode 4 EmptyRunnablePoster
												// to a main-looper handler.
												ExecutorService executor = Executors.newSingleThreadExecutor();
												Handler handler = new Handler(Looper.getMainLooper());
												executor.execute(new EmptyRunnablePoster(handler, 4));
												// Shutting down right after execute still runs the
												// queued task, then lets the thread end instead of
												// keeping it alive.
												executor.shutdown();
										}
										case 1 -> {
												var adapter = (NoteAdapter) owner;
												// Mode 1 builds no dialog here; the note, row holder
												// and text all go to DelayedPostRunnable.
												ExecutorService executor = Executors.newSingleThreadExecutor();
												Handler handler = new Handler(Looper.getMainLooper());
												// DelayedPostRunnable runs on the executor's thread and
												// receives a handler bound to the main looper.
												executor.execute(new DelayedPostRunnable(adapter, handler, (Note) data, (ItemViewHolder) extra, text));
												executor.shutdown();
										}
										default -> {
												// This mirrors mode 0 for parables, but keeps the
												// dialog in adapter.dialog and posts with runnable
												// mode 5.
												var adapter = (ParaAdapter) owner;
												var builder = new AlertDialog.Builder(adapter.context);
												var title = new TextView(adapter.context);
												title.setText(text);
												title.setGravity(Gravity.CENTER);
												title.setBackground(AppCompatResources.getDrawable(adapter.context, R.drawable.gradient_10));
												title.setTextColor(Color.WHITE);
												title.setPadding(20, 20, 20, 20);
												builder.setCustomTitle(title);
												builder.setMessage("Parable: " + ((ParableEntry) data).bookname + System.lineSeparator() + System.lineSeparator() + TextFormatter.formatText(adapter.context, ((StringBuilder) extra).toString(), "yes"));
												builder.setPositiveButtonIcon(AppCompatResources.getDrawable(adapter.context, R.drawable.ic_baseline_share_24));
												builder.setPositiveButton("", new NoOpClickListener(2));
												// adapter.dialog is used directly, so unlike mode 0
												// no casts follow.
												adapter.dialog = builder.create();
												if (adapter.dialog.getWindow() != null)
												{
																	adapter.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationHelper;
												}

												adapter.dialog.show();
												var textView = (TextView) adapter.dialog.findViewById(android.R.id.message);
												textView.setTextSize(21F);
												textView.setTypeface(Typeface.SANS_SERIF);
												textView.setTextIsSelectable(false);
												textView.measure(-1, -1);
												textView.setTextIsSelectable(true);
												ExecutorService executor = Executors.newSingleThreadExecutor();
												Handler handler = new Handler(Looper.getMainLooper());
												// Mode 5 is the parable counterpart of the mode 4
												// posted by the miracle branch.
												executor.execute(new EmptyRunnablePoster(handler, 5));
												executor.shutdown();
										}
										}

					}
}
