/*
 * Ties ThemeAdapter's click listener to a fragment; OpenCategoryListener reads that fragment's
 * activity and themes through it.
 */
package app.home;

public final class ThemeFragmentCallback implements ThemeAdapter.ThemeClickListener {
    public final ThemeFragment fragment;

    public ThemeFragmentCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }
}
