/*
 * Handles a tap on a thumbnail in the selected-images strip by refreshing the activity's selected
 * adapter through the callback chain, then its own adapter.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final SelectedImagesAdapter adapter;
    public ConfirmClickListener(SelectedImagesAdapter adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SelectedImagesAdapter.SelectedImageCallback callback = adapter.callback;
        if (callback != null) {
            // The callback must be a SelectedImageListener; any other SelectedImageCallback would
            // throw ClassCastException here.
            SelectedImageListener listener =(SelectedImageListener) callback;
            listener.imageSelectionListener.activity.selectedAdapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }
}
