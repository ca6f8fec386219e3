/*
 * Toggles the placeholder of one LoadGalleryAdapter cell: once a bitmap arrives no_ImageView is
 * hidden (8 is GONE), and when the load fails it is shown again (0 is VISIBLE).
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;

import request.ImageLoadListener;

public final class GalleryLoadCallback implements ImageLoadListener<Bitmap> {
    public final LoadGalleryAdapter.MyViewHolder holder;

    @Override
    public final void onLoaded(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.holder.no_ImageView.setVisibility(8);
    }

    public GalleryLoadCallback(LoadGalleryAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed() {
        this.holder.no_ImageView.setVisibility(0);

    }
}
