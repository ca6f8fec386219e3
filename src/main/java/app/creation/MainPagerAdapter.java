package app.creation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Adapter for four promo pages. Each request builds a new fragment.
 */
public final class MainPagerAdapter extends androidx.fragment.app.b0_2 {
    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int c() {
        // Must match the number of cases handled in k.
        return 4;
    }

    @Override
    public final CharSequence d(int position) {
        return androidx.activity.l_2.h("Page ", position);
    }

    @Override
    public final Fragment k(int position) {
        Fragment fragment;
        // Class names don't follow page order: page 1 is PromoFragment2 and page 2 is
        // PromoFragment. Any other position falls back to the first page.
        switch (position) {
            case 0:
                fragment = new PromoFirstFragment();
                return fragment;
            case 1:
                fragment = new PromoFragment2();
                return fragment;
            case 2:
                fragment = new PromoFragment();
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
