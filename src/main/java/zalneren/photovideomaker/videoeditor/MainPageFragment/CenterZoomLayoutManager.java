/*
 * A horizontal LinearLayoutManager that rescales its visible children after every scroll step, so
 * the child at the center of the list is full size and children toward the edges are smaller. Each
 * scroll override works only when the orientation matches its axis. It lets the superclass move
 * and recycle the views first, then sets the scale from the decorated bounds of each child.
 */
package zalneren.photovideomaker.videoeditor.MainPageFragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {


    public CenterZoomLayoutManager(Context context) {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout unreversed.
        super(context, 0, false);

    }


    // Children shrink linearly with their distance from the center, down to 0.85 at 90% of half the width.
    @Override
    public final int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == 0) {
            // The superclass scrolls first, so the loop scales the children that are on screen
            // after the move; the consumed distance is returned unchanged.
            int scrolled = super.scrollHorizontallyBy(i, recycler, state);
            float f = getWidth() / 2.0f;
            float f2 = 0.9f * f;
            for (int i2 = 0; i2 < getChildCount(); i2++) {
                View child = getChildAt(i2);
                int right = getDecoratedRight(child);
                // The scale is 1 - 0.15 * min(0.9h, d) / 0.9h, where h is half the width and d is
                // the distance from the child's center to the list's center. For a width of 1000,
                // 0.9h is 450: a centered child gets 1.0, one 225 px off gets 0.925, and one 450
                // px or more off gets 0.85.
                float f3 = (Math.min(f2, Math.abs(f - (getDecoratedLeft(child) + right) / 2.0f)) - 0.0f) * (-0.14999998f) / (f2 - 0.0f)
                        + 1.0f;

                child.setScaleX(f3);
                child.setScaleY(f3);
            }
            return scrolled;
        }
        // In vertical orientation, no horizontal scroll is consumed.
        return 0;
    }


    // Same zoom as above, measured along the height for a vertical layout.
    @Override
    public final int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == 1) {
            int scrolled = super.scrollVerticallyBy(i, recycler, state);
            float f = getHeight() / 2.0f;
            float f2 = 0.9f * f;
            for (int i2 = 0; i2 < getChildCount(); i2++) {
                View child = getChildAt(i2);
                int bottom = getDecoratedBottom(child);
                float f3 = (Math.min(f2, Math.abs(f - (getDecoratedTop(child) + bottom) / 2.0f)) - 0.0f) * (-0.14999998f) / (f2 - 0.0f)
                        + 1.0f;
                child.setScaleX(f3);
                child.setScaleY(f3);
            }
            return scrolled;
        }
        // In horizontal orientation, no vertical scroll is consumed.
        return 0;
    }
}
