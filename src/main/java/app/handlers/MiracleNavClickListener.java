/*
 * Click handler for MiracleActivity navigation. Mode 0 opens StudyCenter with no transition
 * animation. Any other mode opens the title search dialog through a one-shot executor, whose
 * MiracleBackgroundTask posts MiracleActivityTask mode 3 back to the main looper.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.braladex.isaac.MiracleActivity;
import com.braladex.isaac.StudyCenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MiracleNavClickListener implements View.OnClickListener {

    public final int mode;
    public final MiracleActivity activity;

    public MiracleNavClickListener(MiracleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:{
                Intent callStudyHouse = new Intent(activity, StudyCenter.class);
                activity.startActivity(callStudyHouse);
                // Called right after startActivity, so the switch to StudyCenter is not animated.
                activity.overridePendingTransition(0, 0);
                break;
            }
            default: {
                activity.overridePendingTransition(0, 0);
                // A new single-thread executor is made per click. shutdown right after execute
                // lets the submitted task finish while refusing more work.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new MiracleBackgroundTask(activity, handler, 1));
                executor.shutdown();
            }
        }
    }
}
