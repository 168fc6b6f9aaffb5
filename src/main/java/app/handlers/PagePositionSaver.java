/*
 * Remembers MainActivity's last viewed pager page. Each time a page is selected, the pager's
 * current item is written as the int "pos" in the private "FileName" SharedPreferences.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.braladex.isaac.MainActivity;

import androidx.viewpager.widget.ViewPager;

public final class PagePositionSaver implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public PagePositionSaver(MainActivity activity) {
        this.activity = activity;
    }

    // Boilerplate: we only care about onPageSelected
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override public void onPageScrollStateChanged(int state)             {}

    @Override
    public void onPageSelected(int position) {
        MainActivity mainActivity = activity;
        // Reads the pager's current item instead of using the position argument.
        int currentItem = mainActivity.viewPager.getCurrentItem();
        SharedPreferences.Editor editor =
                mainActivity.getSharedPreferences("FileName", Context.MODE_PRIVATE).edit();
        editor.putInt("pos", currentItem);
        // apply writes to disk asynchronously and returns nothing, so a failed write is not
        // reported here.
        editor.apply();
    }
}
