/*
 * Background step for More that does no work itself and only posts a MoreDialogTask to the
 * handler. Mode 0 posts task mode 1 (bottom navigation), mode 1 posts task mode 2 (backup) and
 * other modes post task mode 0 (favorites), so the two mode numberings differ.
 */
package app.handlers;

import android.os.Handler;

import com.braladex.isaac.More;

public final class MoreBackgroundTask implements Runnable {

    public final int mode;
    public final More more;
    public final Handler handler;

    public MoreBackgroundTask(More more, Handler handler, int mode) {
        this.mode = mode;
        this.more = more;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                handler.post(new MoreDialogTask(more, 1));
                break;
            }
            case 1: {
                handler.post(new MoreDialogTask(more, 2));
                break;
            }
            default: {
                handler.post(new MoreDialogTask(more, 0));
            }
        }
    }
}
