/*
 * Reorders the selected-image list by dragging. Long-press dragging is off, so a drag begins only
 * when something calls startDrag. Each onMove shifts the dragged entry in the activity's
 * selectedImages and notifies the activity's imageAdapter. The first source and the latest target
 * are kept in startPosition and endPosition. clearView uses them to refresh the whole list once if
 * the drop point differs from the start, then resets both to -1. moveListener must be a
 * SelectedImageAdapter whose selectionListener is an Image_Pdf_Create_Activity, or the casts in
 * onMove fail.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Objects;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    /**
     * -1 means no drag is being tracked; startPosition uses the same sentinel.
     */
    public int endPosition = -1;
    public MoveListener moveListener;
    public int startPosition = -1;

    public interface MoveListener {
    }

    public ItemMoveCallback(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Turned off so drags start only from an explicit startDrag call, such as the long-click
        // listener on each row.
        return false;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int start = startPosition;
        if (start != -1) {
            int end = endPosition;
            // Refresh the list once the dragged item has ended up somewhere else
            if (end != -1 && start != end) {
                ((SelectedImageAdapter) moveListener).notifyDataSetChanged();
            }
        }
        endPosition = -1;
        startPosition = -1;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Fade the item out while it is swiped
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Example: with a list 1000 px wide and dX of -250, alpha is 1 - 250/1000 = 0.75.
            viewHolder.itemView.setAlpha(1.0f - (Math.abs(dX) / ((float) recyclerView.getWidth())));
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int start = source.getAdapterPosition();
        int end = target.getAdapterPosition();
        // Only the first onMove of a drag sets startPosition, while endPosition follows every
        // step. Moving 2→3, 3→4 and then 4→5 leaves start 2 and end 5.
        if (startPosition == -1) {
            startPosition = start;
        }
        endPosition = end;
        SelectedImageAdapter selectedImageAdapter = (SelectedImageAdapter) moveListener;
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        Image_Pdf_Create_Activity imagePdf = (Image_Pdf_Create_Activity) selectedImageAdapter.selectionListener;

        // Move the dragged image step by step to its new place in the selection
        if (fromPosition < toPosition) {
            // Adjacent swaps shift the item one slot at a time. Moving from 1 to 4 swaps (1,2),
            // (2,3) and (3,4). Items 2 to 4 each move up one, and the dragged item lands at 4. The
            // downward branch mirrors this.
            int i = fromPosition;
            while (i < toPosition) {
                Collections.swap(imagePdf.selectedImages, i, i + 1);
                i++;
            }
        } else {
            for (int i2 = fromPosition; i2 > toPosition; i2--) {
                Collections.swap(imagePdf.selectedImages, i2, i2 - 1);
            }
        }
        // Returning true tells ItemTouchHelper that the move was applied.
        imagePdf.imageAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions; swipe flags are 0.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        MoveListener listener = this.moveListener;
        Objects.requireNonNull(listener);
    }
}
