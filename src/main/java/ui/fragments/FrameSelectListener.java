/*
 * Applies the tapped frame to the movie maker, sized by the preview layout's height and the screen
 * width, then redraws the list.
 */
package ui.fragments;

import android.util.DisplayMetrics;

import listener.ItemSelectListener;

public final class FrameSelectListener implements ItemSelectListener {

    public final FrameFragment fragment;

    public FrameSelectListener(FrameFragment frameFragment) {
        this.fragment = frameFragment;
    }

    @Override
    public final void onItemSelected(final int pos) {
        DisplayMetrics displayMetrics = fragment.activity.getResources().getDisplayMetrics();
        // Position 0 is applied with a height and width of zero. Every other position gets the
        // layout's current height and the display width in pixels.
        if (pos == 0) {
            fragment.activity.movieMaker.applyFrame(fragment.activity.filterResIds.get(pos), 0, 0);
        } else {
            fragment.activity.movieMaker.applyFrame(fragment.activity.filterResIds.get(pos), fragment.activity.aspectRatioLayout.getHeight(), displayMetrics.widthPixels);
        }
        fragment.adapter.notifyDataSetChanged();
    }

}
