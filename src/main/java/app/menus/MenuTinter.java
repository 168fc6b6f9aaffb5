/*
 * Static helper that walks an options menu and tints every icon white; only items present at the
 * time of the call are tinted.
 */
package app.menus;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;

/**
 * Tints the icons of an options menu white, to match the white titles on the coloured action bar.
 */
public final class MenuTinter {

    private MenuTinter() {
    }

    public static void tint(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                icon.mutate().setTint(Color.WHITE);
            }
        }
    }
}
