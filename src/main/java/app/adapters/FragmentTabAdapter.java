/*
 * Keeps three parallel lists that ViewPager2 reads to build its pages: addFragment appends a
 * fragment, a title and a duration at the same index, and the count and page lookups read only the
 * fragment list.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentTabAdapter extends FragmentStateAdapter {
    public final ArrayList durations = new ArrayList<>();
    public final ArrayList fragments = new ArrayList<>();
    public final ArrayList titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.fragments.get(position);
    }

    /**
     * All three lists grow together, so titles.get(i) and durations.get(i) belong to the fragment
     * at index i.
     */
    public final void addFragment(Fragment fragment, String str, int i) {
        this.fragments.add(fragment);
        this.titles.add(str);
        this.durations.add(Integer.valueOf(i));
    }
}
