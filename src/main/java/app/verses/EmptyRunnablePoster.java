/*
 * Queues a new EmptyRunnable on a Handler each time it runs, either at once or after 400 ms. Mode
 * 0 does not post the work itself but posts a mode 1 poster, so the delay is counted from when
 * that poster reaches the front of the handler's queue rather than from this run.
 */
package app.verses;

import android.os.Handler;

import app.handlers.EmptyRunnable;

/**
 * Posts EmptyRunnable work through the given handler. The mode chooses a direct post, a delayed
 * post or a two-step hop.
 */
public final class EmptyRunnablePoster implements Runnable
{
					public final Handler handler;
					public final int mode;

					public EmptyRunnablePoster(Handler handler, int mode)
					{
										this.handler = handler;
										this.mode = mode;
					}

					@Override
					public void run()
					{
										// Modes 2, 3, 4 and every value outside 0 to 4 take the
										// same immediate post; only 0 and 1 add delay.
										switch (mode)
										{
										// Posting a mode 1 instance means the 400 ms delay starts
										// on the handler's thread.
										case 0 -> {
												handler.post(new EmptyRunnablePoster(handler, 1));
										}
										case 1 -> {
												var runnable = new EmptyRunnable();
												// The delay is in milliseconds, so EmptyRunnable
												// runs no sooner than 400 ms after this call.
												handler.postDelayed(runnable, 400);
										}
										case 2 -> {
												var runnable = new EmptyRunnable();
												handler.post(runnable);
										}
										case 3 -> {
												var runnable = new EmptyRunnable();
												handler.post(runnable);
										}
										case 4 -> {
												var runnable = new EmptyRunnable();
												handler.post(runnable);
										}
										// DialogLaunchListener passes modes 4 and 5, which land
										// here or in case 4 and post immediately.
										default -> {
												var runnable = new EmptyRunnable();
												handler.post(runnable);
										}
										}

					}
}
