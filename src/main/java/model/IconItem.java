/*
 * Immutable pair set once by the constructor; nothing here checks that iconRes names a drawable.
 */
package model;

/** A grid or list entry: a title and a drawable resource id. */
public final class IconItem {
    public final String title;
    public final int iconRes;

    public IconItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
