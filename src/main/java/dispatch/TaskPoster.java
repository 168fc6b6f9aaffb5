/*
 * Turns a kind into a TaskRunnable task number and posts that runnable, so the task body runs on
 * the handler's thread, not on the caller's.
 */
package dispatch;

import android.os.Handler;

/**
 * Started on a background executor; posts the screen's TaskRunnable to the handler's thread.
 * kind 3 books list, 5 verse-of-day stamp, 8 old-testament references, 9 prophecy texts.
 */
public final class TaskPoster implements Runnable {
    public final Object owner;
    public final Handler handler;
    public final Object arg;
    public final int kind;

    public TaskPoster(Object owner, Handler handler, Object arg, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind 3 maps to 3, 5 to 10, 8 to 19, and 9 or any other value to 20.
        int task = switch (kind) {
            case 3 -> 3;
            case 5 -> 10;
            case 8 -> 19;
            default -> 20;
        };
        handler.post(new TaskRunnable(owner, task, arg));
    }
}
