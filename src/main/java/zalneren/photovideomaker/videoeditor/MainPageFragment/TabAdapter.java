package zalneren.photovideomaker.videoeditor.MainPageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager with a fixed tab count. Each page is a DynamicFragment built for its index.
 */
public class TabAdapter extends FragmentStatePagerAdapter {
    public int mNumOfTabs;

    public TabAdapter(FragmentManager fragmentManager, int numOfTabs) {
        // Only the visible page reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mNumOfTabs = numOfTabs;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for the position each time the pager asks for one.
        return DynamicFragment.addfrag(position);
    }
}
