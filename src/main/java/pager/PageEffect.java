/*
 * ViewPager2 transformer that sets each page's opacity from its distance to the centre; kind is
 * stored but not read.
 */
package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the chronology pager (kind 2): pages fade out as they slide away.
 */
public final class PageEffect implements ViewPager2.PageTransformer {

    public final int kind;

    public PageEffect(int kind) {
        this.kind = kind;
    }

    /**
     * Example: position 0.25 gives alpha 0.75; at -1.5 the max keeps alpha at 0 instead of -0.5.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        // position is 0 for the page in view and -1/1 for its neighbours.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
