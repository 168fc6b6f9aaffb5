/*
 * Helpers shared by the Robolectric tests. start runs an activity through its lifecycle and then
 * settles it. Settling alternates short real sleeps, which give executor threads time, with
 * advancing the paused main looper, and then lays out the window at a fixed 1080 by 1920 so lists
 * bind their rows. started and startedClass pop the next intent an activity launched, and fail
 * when there is none.
 */
package com.braladex.isaac;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared steps of the Robolectric tests: start a screen, wait for its background work, lay it out. */
final class TestSupport {

    private TestSupport() {
    }

    /** Builds, starts and shows the activity, then lets its background tasks finish. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        return activity;
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Runs the main looper and waits for work the code hands to executors, until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Gives up after at most 200 rounds, about five seconds of real sleep; the condition is
        // checked once more after the loop, so success in the last round still passes.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Lets executors and the main looper (and its delayed posts) run for a while. */
    static void idle() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // The interrupt flag is restored instead of being dropped, and the looper is still
            // advanced.
            Thread.currentThread().interrupt();
        }
        // Moving the looper clock ahead by 100 ms also runs posts delayed by up to that much.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static void settle(Activity activity) {
        // Eight rounds give about 200 ms of real time and 800 ms of looper time for chained
        // background work before layout.
        for (int i = 0; i < 8; i++) {
            idle();
        }
        layout(activity.getWindow().getDecorView());
    }

    /** Measures and lays out a view tree so that RecyclerViews bind their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // Layout can post more work, such as RecyclerView updates, so the looper is drained once
        // more.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, or an AssertionError. */
    static Intent started(Activity activity) {
        // Each call consumes one intent, so repeated calls go through the starts in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }

    static String startedClass(Activity activity) {
        return started(activity).getComponent().getClassName();
    }
}
