/*
 * Supplies four promotion pages to a ViewPager. Positions 0 to 3 map to FirstFragment,
 * PromoSecondFragment, ThreeFragment and FourFragment, and getItem builds a new instance whenever
 * FragmentPagerAdapter asks for one.
 */
package zalneren.photovideomaker.videoeditor.Others;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.creation.PromoSecondFragment;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount reports this value, so the pager asks only for positions 0 to 3.
     */
    private static int NUM_ITEMS = 4;

    public MyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FirstFragment();
            case 1:
                return new PromoSecondFragment();
            case 2:
                return new ThreeFragment();
            case 3:
                return new FourFragment();


            // Any position outside 0 to 3 yields another FirstFragment.
            default:
                return new FirstFragment();
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so position 2 gives "Page 2".
        return "Page " + position;
    }

}
