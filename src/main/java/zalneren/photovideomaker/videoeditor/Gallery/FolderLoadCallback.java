/*
 * Shows or hides the placeholder image of one LoadPicAdapter folder row by load outcome: a
 * finished load hides no_ImageView (8 is GONE) and a failed one shows it (0 is VISIBLE).
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;

import request.ImageLoadListener;

public final class FolderLoadCallback implements ImageLoadListener<Bitmap> {
    public final LoadPicAdapter.ViewHolder holder;

    @Override
    public final void onLoaded(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.no_ImageView.setVisibility(8);
    }

    public FolderLoadCallback(LoadPicAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed() {
        this.holder.no_ImageView.setVisibility(0);
    }
}
