package zalneren.photovideomaker.videoeditor.Gallery;

import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A long press on a selected image starts dragging it through the adapter's ItemTouchHelper, so
 * touchHelper must be set before any long press.
 */
public final class DragLongClickListener implements View.OnLongClickListener {
    public final SelectedImageAdapter adapter;
    public final SelectedImageAdapter.SelectedImageViewHolder holder;

    public DragLongClickListener(SelectedImageAdapter selectedImageAdapter, SelectedImageAdapter.SelectedImageViewHolder selectedImageViewHolder) {
        adapter = selectedImageAdapter;
        holder = selectedImageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        androidx.recyclerview.widget.ItemTouchHelper touchHelper = adapter.touchHelper;
        // 16711680 is 0xFF0000. Only bits 16 to 23 of the returned flags are tested, and any set
        // bit allows the drag.
        RecyclerView.ViewHolder viewHolder = holder;
        // Starts a drag of this item if it may be dragged and sits in the helper's list
        if (((touchHelper.mCallback.d(touchHelper.mRecyclerView, viewHolder) & 16711680) != 0 ? 1 : 0) != 0) {
            // A holder whose view is no longer a child of this RecyclerView is not dragged.
            if (viewHolder.itemView.getParent() == touchHelper.mRecyclerView) {
                VelocityTracker velocityTracker = touchHelper.mVelocityTracker;
                if (velocityTracker != null) {
                    // The old tracker is recycled before a fresh one is obtained, so no motion
                    // from an earlier gesture carries over.
                    velocityTracker.recycle();
                }
                touchHelper.mVelocityTracker = VelocityTracker.obtain();
                touchHelper.i = 0.0f;
                touchHelper.h = 0.0f;
                touchHelper.r(viewHolder, 2);
            }
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
