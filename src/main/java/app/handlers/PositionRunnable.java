/*
 * Deferred MainActivity setup posted to the main looper. Modes 0 and 1 jump the pager to
 * savedPosition; any other mode sets the bottom navigation's item listener.
 */
package app.handlers;

import com.braladex.isaac.MainActivity;

import callbacks.MoreSpinnerSelectionListener;

/**
 * Posted to the main looper for MainActivity. Modes 0 (onResume) and 1 (onStart) move the reader
 * pager to the saved page; any other mode wires the bottom navigation.
 */
public final class PositionRunnable implements Runnable {

  public final MainActivity activity;
  public final int mode;

  public PositionRunnable(MainActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
      case 1:
        // false jumps straight to the page with no smooth scroll, so the pages in between are not
        // animated past.
        activity.viewPager.setCurrentItem(activity.savedPosition, false);
        return;
      default:
        activity.bottomNav.setOnItemSelectedListener(new MoreSpinnerSelectionListener(7, activity));
    }
  }
}
