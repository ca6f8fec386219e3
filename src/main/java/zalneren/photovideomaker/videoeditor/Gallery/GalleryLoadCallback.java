package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;
import android.view.View;

import request.ImageLoadListener;

/**
 * Toggles the holder's placeholder: hidden (GONE) once the bitmap loads, shown (VISIBLE)
 * when loading fails.
 */
public final class GalleryLoadCallback implements ImageLoadListener<Bitmap> {
    public final LoadGalleryAdapter.MyViewHolder holder;

    @Override
    public final void onLoaded(Object resource) {
        this.holder.no_ImageView.setVisibility(View.GONE);
    }

    public GalleryLoadCallback(LoadGalleryAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed() {
        this.holder.no_ImageView.setVisibility(View.VISIBLE);

    }
}
