/*
 * Runs off the main thread and only hands work back. Mode 0 posts the page reload
 * (MiracleActivityTask mode 2), and any other mode posts the title search dialog (mode 3) to the
 * handler.
 */
package app.handlers;

import android.os.Handler;

import com.braladex.isaac.MiracleActivity;

public final class MiracleBackgroundTask implements Runnable {

    public final int mode;
    public final MiracleActivity activity;
    /**
     * The callers shown build this on the main looper, so posted tasks run on the UI thread.
     */
    public final Handler handler;

    public MiracleBackgroundTask(MiracleActivity activity,
                                 Handler handler, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                handler.post(new MiracleActivityTask(activity, 2));
                break;
            }
            default: {
                handler.post(new MiracleActivityTask(activity, 3));
            }
        }
    }
}
