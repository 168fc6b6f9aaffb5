package dispatch;

import com.braladex.isaac.MiracleActivity;
import com.braladex.isaac.ParableActivity;
import android.view.View;

/**
 * Runs one of two actions that each take a single int value, chosen by kind.
 */
public final class IntActionRunnable implements Runnable {
    public final int kind ;
    public final Object target ;
    public final int value ;

    /**
     * The argument order is target, value, then selector. The selector comes last, which is
     * different from TaskRunnable.
     */
    public IntActionRunnable(Object targetComp, int primaryValue, int behaviorSelector) {
        this.kind = behaviorSelector;
        this.target = targetComp;
        this.value = primaryValue;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((MiracleActivity) this.target).viewPager.setCurrentItem(this.value, false);
                return;
            // Every kind other than 2 is treated as a ParableActivity target.
            default:
                ((ParableActivity) this.target).viewPager.setCurrentItem(this.value, false);
        }
    }
}
