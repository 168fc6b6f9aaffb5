/*
 * Posts one TodayLoader to the given handler from whatever thread runs it. Mode 0 posts loader
 * mode 1, which wires the bottom navigation. Any other mode posts loader mode 0, which builds the
 * menu grid.
 */
package app.handlers;

import android.os.Handler;

import com.braladex.isaac.Today;

public final class TodayPoster implements Runnable
  {

    public final int mode;
    public final Today today;
    public final Handler handler;

    public TodayPoster(Today today, Handler handler, int mode)
      {
        this.mode = mode;
        this.today = today;
        this.handler = handler;
      }

    @Override
    public final void run()
      {
        switch(mode)
          {
            case 0:
              today.getClass();
              handler.post(new TodayLoader(today, 1));
              return;
            
            default:
              today.getClass();
              handler.post(new TodayLoader(today, 0));
              return;
          }
      }
  }
