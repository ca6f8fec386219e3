/*
 * Supplies pager pages, each a DynamicFragment built by DynamicFragment.addfrag from its tab
 * index; the page count is whatever mNumOfTabs holds, set from the constructor.
 */
package zalneren.photovideomaker.videoeditor.MainPageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabAdapter extends FragmentStatePagerAdapter {
    public int mNumOfTabs;

    public TabAdapter(FragmentManager fragmentManager, int i) {
        // Behavior 1 resumes only the visible page's fragment.
        super(fragmentManager, 1);
        mNumOfTabs = i;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public Fragment getItem(int i) {
        return DynamicFragment.addfrag(i);
    }
}
