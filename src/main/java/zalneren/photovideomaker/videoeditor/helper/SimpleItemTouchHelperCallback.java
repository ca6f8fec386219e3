/*
 * Lets a RecyclerView's items be reordered by long-press dragging and passes each move to an
 * ItemTouchAdapter, which owns the data. ItemTouchHelper calls getMovementFlags to pick the
 * allowed directions, onMove for each step of a drag, and clearView when the gesture ends.
 * onSelectedChanged and clearView bracket the gesture by telling an ItemTouchViewHolder when it is
 * picked up and when it is released.
 */
package zalneren.photovideomaker.videoeditor.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapter mAdapter;
    /**
     * startPos and endPos are public and are not assigned in this class; if they differ when
     * clearView runs, one extra move from startPos to endPos is sent to the adapter.
     */
    public int endPos = 0;
    public int startPos = 0;

    public SimpleItemTouchHelperCallback(ItemTouchAdapter adapter) {
        mAdapter = adapter;
    }

    public boolean isLongPressDragEnabled() {
        return true;
    }

    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grids get drag in all four directions and no swipe, because the second argument of
            // makeMovementFlags is the swipe mask.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Absolute adapter positions are passed on each step; returning true tells ItemTouchHelper
        // the move was applied, so the drag carries on from the new slot.
        mAdapter.onItemMove(source.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());

        return true;
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAbsoluteAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 我们只想要我们自己的左右滑动动画
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
		// The item fades with swipe distance: on a 400 px wide item, a dX of 100 gives alpha 1 -
		// 100/400 = 0.75.
		viewHolder.itemView.setAlpha(1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth());

		viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchViewHolder) {
                ItemTouchViewHolder itemTouchViewHolder = (ItemTouchViewHolder) viewHolder;
                itemTouchViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (startPos != endPos) {
            mAdapter.onItemMove(startPos, endPos);
        }

        // Alpha is restored because a swipe may have left the view faded before it is recycled.
        viewHolder.itemView.setAlpha(1);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemTouchViewHolder = (ItemTouchViewHolder) viewHolder;
            itemTouchViewHolder.onItemClear();
        }

    }
}
