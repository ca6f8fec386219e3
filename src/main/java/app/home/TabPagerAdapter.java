/*
 * Supplies a state-saving pager with pageCount tabs. Each tab is a new ThemeFragment whose tab
 * index travels in its argument Bundle, so a page that is destroyed and rebuilt still knows its
 * index.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Read on every getCount call, so it sets how many tabs the pager shows.
     */
    public int pageCount;

    public TabPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    /** The page for tab i: a ThemeFragment that reads its index from the "someInt" argument. */
    @Override
    public final Fragment getItem(int i) {
        ThemeFragment fragment = new ThemeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("someInt", i);
        fragment.setArguments(bundle);
        return fragment;
    }
}
