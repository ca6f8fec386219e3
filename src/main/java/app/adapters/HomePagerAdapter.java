/*
 * Supplies a fixed two-page pager: page 0 is a LibraryFragment with a small argument bundle,
 * titled "Photo To Video", and page 1 is a new VideoListFragment, titled "Status Maker". getCount,
 * getPageTitle and getItem must agree on those two indices.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.creation.LibraryFragment;
import app.creation.VideoListFragment;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        if (i == 0) {
            return "Photo To Video";
        }
        // Any index other than 0 or 1 gets a null title; with a count of 2 the pager does not ask
        // for one.
        if (i != 1) {
            return null;
        }
        return "Status Maker";
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == 0) {
            LibraryFragment libraryFragment = new LibraryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("someInt", 0);
            bundle.putString("someTitle", "Page # 1");
            libraryFragment.setArguments(bundle);
            return libraryFragment;
        } else if (i != 1) {
            return null;
        } else {
            return new VideoListFragment();
        }
    }

    public HomePagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }
}
