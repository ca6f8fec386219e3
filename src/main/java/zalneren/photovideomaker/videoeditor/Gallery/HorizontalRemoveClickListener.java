/*
 * Close-button handler that removes one image from the shared selection and then refreshes the
 * strip.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.view.View;

import app.creation.SharedState;

public final class HorizontalRemoveClickListener implements View.OnClickListener {
    public final HorizontalAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        // The index applies to SharedState.imagePaths, which lines up with the strip only when the
        // adapter was built over that same list.
        SharedState.imagePaths.remove(this.position);
        HorizontalAdapter.ItemRemovedListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemRemoved();
        }
        this.adapter.notifyDataSetChanged();
    }

    public HorizontalRemoveClickListener(HorizontalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
