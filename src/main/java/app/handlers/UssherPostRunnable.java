package app.handlers;

import android.os.Handler;

import com.braladex.isaac.ViewUssher;

/**
 * Posts one of three {@link UssherLoader} tasks for {@link ViewUssher} to a
 * {@link android.os.Handler}, selected by {@code kind}:
 *
 * <ul>
 *   <li>0 – Post a {@link UssherLoader} that builds the year-picker dialog</li>
 *   <li>1 – Post a {@link UssherLoader} that sets the page transformer on the pager</li>
 *   <li>2 – Post a {@link UssherLoader} that loads all events for the selected year</li>
 * </ul>
 */
public final class UssherPostRunnable implements Runnable {

  public final int kind;
  public final ViewUssher ussher;
  public final Handler handler;

  public UssherPostRunnable(ViewUssher ussher, Handler handler, int kind) {
    this.kind = kind;
    this.ussher = ussher;
    this.handler = handler;
  }

  /**
   * The loader is posted rather than run, so its work happens on the handler's thread whichever
   * thread calls this. Any kind other than 0 or 1 maps to loader kind 2.
   */
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ussher.getClass();
        handler.post(new UssherLoader(ussher, 0));
        return;
      case 1:
        ussher.getClass();
        handler.post(new UssherLoader(ussher, 1));
        return;
      default:
        ussher.getClass();
        handler.post(new UssherLoader(ussher, 2));
    }
  }
}
