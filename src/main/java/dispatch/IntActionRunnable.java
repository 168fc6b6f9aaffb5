package dispatch;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.braladex.isaac.MiracleActivity;
import com.braladex.isaac.ParableActivity;

/**
 * Runs one of four actions that each take a single int value, chosen by kind.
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
            case 0:
                ((TypefaceCallback) this.target).onTypefaceError(this.value);
                return;
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // p may yield null when no view is held, and then nothing is called.
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.t(view, this.value , false );
                }
                return;
            case 2:
                ((MiracleActivity) this.target).viewPager.b(this.value, false);
                return;
            // Every kind other than 0 to 2 is treated as a ParableActivity target.
            default:
                ((ParableActivity) this.target).viewPager.b(this.value, false);
        }
    }
}
