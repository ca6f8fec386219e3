/*
 * Supplies a ViewPager with four promotional pages, building a new fragment for each position the
 * pager asks for.
 */
package app.creation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // Must match the number of cases handled in getItem.
        return 4;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles are just the zero-based index, for example "Page 2" for the third page.
        return "Page " + position;
    }

    @Override
    public final Fragment getItem(int position) {
        // Cases 0 to 3 map to the first through fourth promo fragments in order.
        Fragment fragment;
        // Any other position falls back to the first page.
        switch (position) {
            case 0:
                fragment = new PromoFirstFragment();
                return fragment;
            case 1:
                fragment = new PromoSecondFragment();
                return fragment;
            case 2:
                fragment = new PromoThirdFragment();
                return fragment;
            case 3:
                fragment = new PromoFourthFragment();
                return fragment;
            default:
                fragment = new PromoFirstFragment();
                return fragment;
        }
    }
}
