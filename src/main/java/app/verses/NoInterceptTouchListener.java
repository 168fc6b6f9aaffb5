package app.verses;

import android.view.MotionEvent;
import android.view.View;

public final class NoInterceptTouchListener implements View.OnTouchListener {
    /**
     * Same value as MotionEvent.ACTION_UP.
     */
    private static final int UP_TOUCH = 1;

    // Keeps the parent from intercepting touches until the finger is lifted.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);

        int action = event.getAction() & event.ACTION_MASK;

        if (action == UP_TOUCH) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }

        // Returning false still lets the view handle the touch itself.
        return false;
    }
}
