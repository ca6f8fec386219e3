package zalneren.photovideomaker.videoeditor.Gallery;

import android.view.View;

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
        // Starts a drag of this item if its callback allows dragging and it sits in the helper's
        // list.
        adapter.touchHelper.startDrag(holder);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
