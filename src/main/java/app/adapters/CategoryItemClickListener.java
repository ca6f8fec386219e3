/*
 * Handles a tap on a category thumbnail: with a non-null listener it scrolls the category list to
 * the tapped position, stores that position in SharedState.counter, notifies the activity's
 * recyclerAdapter and scrolls the video list to the same position. The listener must be a
 * MainActivityCallback whose activity exposes categoryRecycler, recyclerAdapter and videoRecycler.
 */
package app.adapters;

import android.view.View;

import app.creation.SharedState;
import app.editor.MainActivityCallback;

import zalneren.photovideomaker.videoeditor.models.DataListModel;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final int position;

    public CategoryItemClickListener(CategoryAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.owner;
        CategoryAdapter.CategoryListener listener = adapter.listener;
        // A null listener makes the tap do nothing at all.
        if (listener != null) {
            int position = this.position;
            DataListModel model = adapter.items.get(position);
            MainActivityCallback callback = (MainActivityCallback) listener;
            // move both lists to the chosen category and refresh the highlight
            callback.activity.categoryRecycler.scrollToPosition(position);
            // The counter is written before notifyDataSetChanged, so any rebind that call triggers
            // reads the new index.
            SharedState.counter = position;
            callback.activity.recyclerAdapter.notifyDataSetChanged();
            callback.activity.videoRecycler.scrollToPosition(position);
        }
    }
}
