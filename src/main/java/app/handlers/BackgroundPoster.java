/*
 * Hands work from a background thread back to a handler. Each run posts one ParableLoader, whose
 * mode depends on this poster's mode, so the loader's view and database work runs on the handler's
 * thread.
 */
package app.handlers;

import android.os.Handler;

import com.braladex.isaac.ParableActivity;

public final class BackgroundPoster implements Runnable
  {

    public final int mode;
    public final ParableActivity activity;
    public final Handler handler;

    public BackgroundPoster(ParableActivity parableActivity, Handler handler, int mode)
      {
        this.mode = mode;
        activity = parableActivity;
        this.handler = handler;
      }

    @Override
    public final void run()
        {
          ParableActivity parableActivity = activity;
          switch(mode)
          {
            // Any mode other than 0 posts loader mode 3, which falls to the loader's default
            // branch and opens the parable title search dialog. ParableClickListener uses this
            // poster with mode 1.
            default:
              parableActivity.getClass();
              handler.post(new ParableLoader(parableActivity, 3));
              return;
            
            // Mode 0 posts loader mode 2, which reads the parable table and sets the pager
            // adapter.
            case 0:
              parableActivity.getClass();
              handler.post(new ParableLoader(parableActivity, 2));
              return;
          }
      }
  }
