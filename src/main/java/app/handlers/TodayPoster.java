package app.handlers;

import android.os.Handler;

import com.braladex.isaac.Today;

/**
 * Runs off the main thread and posts a TodayLoader through handler. The mapping is crossed: mode 0
 * posts loader mode 1 (bottom navigation), and any other mode posts loader mode 0 (grid).
 */
public final class TodayPoster implements Runnable
  {

    public final int mode;
    public final Today today;
    public final Handler handler;

    public TodayPoster(Today today2, Handler handler2, int i)
      {
        mode = i;
        today = today2;
        handler = handler2;
      }

    @Override
    public final void run()
      {
        Handler handler2 = handler;
        Today today2 = today;
        switch(mode)
          {
            case 0:
              int i = Today.DEFAULT;
              today2.getClass();
              handler2.post(new TodayLoader(today2, 1));
              return;
            
            default:
              int j = Today.DEFAULT;
              today2.getClass();
              handler2.post(new TodayLoader(today2, 0));
              return;
          }
      }
  }
