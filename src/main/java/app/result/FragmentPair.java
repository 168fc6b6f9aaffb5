package app.result;

import app.util.DrawableUtils;

import androidx.fragment.app.D_2;

/**
 * Immutable pair. The constructor stores both references as given, with no null checks.
 */
public final class FragmentPair {
    public final D_2 fragment;
    public final DrawableUtils helper;

    public FragmentPair(D_2 fragment, DrawableUtils helper) {
        this.fragment = fragment;
        this.helper = helper;
    }
}
