package app.verses;

import android.view.MotionEvent;
import android.view.View;

public final class NoInterceptTouchListener implements View.OnTouchListener {
    // Keeps the parent from intercepting touches until the finger is lifted.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);

        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }

        // Returning false still lets the view handle the touch itself.
        return false;
    }
}
