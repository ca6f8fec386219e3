package zalneren.photovideomaker.videoeditor.MainPageFragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {


    public CenterZoomLayoutManager(Context context) {
        // Horizontal and not reversed, so only horizontal scrolling applies the zoom.
        super(context, HORIZONTAL, false);

    }


    // Children shrink linearly with their distance from the center, down to 0.85 at 90% of half the width.
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2.0f;
            float shrinkDistance = 0.9f * midpoint;
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                int right = getDecoratedRight(child);
                // Scale is 1 - 0.15 * min(shrinkDistance, distance) / shrinkDistance. With width
                // 1000, midpoint = 500 and shrinkDistance = 450; a child centered at 725 is 225
                // away and scales to 0.925.
                float scale = (Math.min(shrinkDistance, Math.abs(midpoint - (getDecoratedLeft(child) + right) / 2.0f)) - 0.0f) * (-0.14999998f) / (shrinkDistance - 0.0f)
                        + 1.0f;

                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        // Scaling happens only while scrolling, so children keep their last scale until the next
        // scroll.
        return 0;
    }


    // Same zoom as above, measured along the height for a vertical layout.
    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float midpoint = getHeight() / 2.0f;
            float shrinkDistance = 0.9f * midpoint;
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                int bottom = getDecoratedBottom(child);
                float scale = (Math.min(shrinkDistance, Math.abs(midpoint - (getDecoratedTop(child) + bottom) / 2.0f)) - 0.0f) * (-0.14999998f) / (shrinkDistance - 0.0f)
                        + 1.0f;
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }
}
