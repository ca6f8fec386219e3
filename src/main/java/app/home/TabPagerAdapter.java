package app.home;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.w_2;

public final class TabPagerAdapter extends e0_2 {
    public int pageCount;

    public TabPagerAdapter(w_2 fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    /**
     * Reports the count given to the constructor unless pageCount is reassigned.
     */
    @Override
    public final int c() {
        return this.pageCount;
    }
}
