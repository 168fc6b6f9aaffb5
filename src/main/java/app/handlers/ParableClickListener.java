/*
 * Click handler for the parable screen. Mode 0 opens StudyCenter with no transition animation. Any
 * other mode starts a one-thread executor that runs BackgroundPoster mode 1. That poster posts
 * ParableLoader mode 3 back to the main looper, which opens the title search dialog.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.braladex.isaac.ParableActivity;
import com.braladex.isaac.StudyCenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ParableClickListener implements View.OnClickListener
  {

    public final int mode;
    public final ParableActivity activity;

    public ParableClickListener(ParableActivity parableActivity, int mode)
      {
        this.mode = mode;
        activity = parableActivity;
      }

    @Override
    public final void onClick(View view)
      {
        ParableActivity parableActivity = activity;
        switch(mode)
          {
            // Shutting down right after execute still lets the queued task run; it only stops the
            // executor from taking more work, so its thread ends once the poster finishes.
            default:
              parableActivity.overridePendingTransition(0, 0);
              ExecutorService executorService = Executors.newSingleThreadExecutor();
              Handler handler = new Handler(Looper.getMainLooper());
              executorService.execute(new BackgroundPoster(parableActivity, handler, 1));
              executorService.shutdown();
            return;
            
            case 0:
              parableActivity.getClass();
              Intent intent = new Intent(parableActivity, StudyCenter.class);
              parableActivity.startActivity(intent);
              // Called after startActivity so the StudyCenter launch shows no animation.
              parableActivity.overridePendingTransition(0, 0);
              return;
          }
      }
  }
