package app.handlers;

import android.os.Handler;

import com.braladex.isaac.ParableActivity;

/**
 * Meant to run on a worker thread. It only posts work back through handler: mode 0 posts the
 * parable load (ParableLoader mode 2), and any other mode posts mode 3, the search dialog.
 */
public final class BackgroundPoster implements Runnable
  {

    public final int mode;
    public final ParableActivity activity;
    public final Handler handler;

    public BackgroundPoster(ParableActivity parableActivity, Handler handler2, int i)
      {
        mode = i;
        activity = parableActivity;
        handler = handler2;
      }

    @Override
    public final void run()
        {
          Handler handler2 = handler;
          ParableActivity parableActivity = activity;
          switch(mode)
          {
            default:
              int i = ParableActivity.DEFAULT_FLAG;
              parableActivity.getClass();
              handler2.post(new ParableLoader(parableActivity, 3));
              return;
            
            case 0:
              int j = ParableActivity.DEFAULT_FLAG;
              parableActivity.getClass();
              handler2.post(new ParableLoader(parableActivity, 2));
              return;
          }
      }
  }
