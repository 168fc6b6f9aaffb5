/*
 * One object serves two roles: as a bottom bar listener it maps the picked item to a hub screen
 * and starts it, and as a ViewPager2 page transformer it scales and fades pages by their distance
 * from the centre. kind is stored but neither method reads it. owner must be an Activity whenever
 * the bar role is used, since the cast happens on every selection.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.braladex.isaac.MainActivity;
import com.braladex.isaac.More;
import com.braladex.isaac.R;
import com.braladex.isaac.StudyCenter;
import com.braladex.isaac.Today;

import com.google.android.material.navigation.NavigationBarView;

/**
 * kind 5 (More), 7 (MainActivity), 8 (StudyCenter) and 9 (Today): the bottom navigation bar shared
 * by the hubs; an item opens its hub. kind 4 (MiracleActivity) and 6 (ParableActivity): the page
 * transformer of the pager, which shrinks and fades the pages moving out.
 */
public final class MoreSpinnerSelectionListener
        implements NavigationBarView.OnItemSelectedListener, ViewPager2.PageTransformer {

    public final int kind;
    public final Object owner;

    public MoreSpinnerSelectionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Activity activity = (Activity) owner;
        int id = item.getItemId();
        // An unknown item id leaves target null, so nothing starts; the method still returns true,
        // which marks the item as selected.
        Class<?> target = null;
        if (id == R.id.chapters) {
            target = MainActivity.class;
        } else if (id == R.id.bottomTracker) {
            target = Today.class;
        } else if (id == R.id.menu4b) {
            target = StudyCenter.class;
        } else if (id == R.id.menu3a) {
            target = More.class;
        }
        // The item of the screen the bar sits on opens nothing.
        if (target != null && !target.isInstance(activity)) {
            activity.startActivity(new Intent(activity, target));
            // Passing 0 for both animations switches screens with no transition.
            activity.overridePendingTransition(0, 0);
        }
        return true;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // position is 0 for the page in view and -1/1 for its neighbours.
        float away = Math.min(1f, Math.abs(position));
        // Example: position 0.5 gives scale 0.925 and alpha 0.75; from 1 outward both stay at 0.85
        // and 0.5.
        float scale = 1f - 0.15f * away;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * away);
    }
}
