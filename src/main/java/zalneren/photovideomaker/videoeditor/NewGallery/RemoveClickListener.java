/*
 * Handles the close icon on a selected thumbnail: it removes that entry from the shared selection,
 * refreshes the grid, the counter and the strip, and, once the strip's list is empty, sets
 * shouldReset and hides the done button.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {

    public final SelectedImagesAdapter adapter;
    public final int position;

    public RemoveClickListener(SelectedImagesAdapter selectedImagesAdapter, int position) {
        this.adapter = selectedImagesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // remove(int) drops the entry at the index captured when the row was bound.
        GalleryActivity.instance.selectedPaths.remove(position);
        adapter.imageAdapter.notifyDataSetChanged();
        GalleryActivity.instance.selectedImageTv.setText("(" + GalleryActivity.instance.selectedPaths.size() + "/" + GalleryActivity.instance.imageCount + ")");
        adapter.notifyDataSetChanged();
        if(adapter.paths.size() == 0){
            GalleryActivity.shouldReset = true;
            GalleryActivity.instance.doneTv.setVisibility(View.GONE);

        }
    }
}
