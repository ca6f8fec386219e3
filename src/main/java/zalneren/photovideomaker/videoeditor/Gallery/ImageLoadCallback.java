package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;

import request.ImageLoadListener;

/**
 * Toggles the holder's placeholder: hidden (GONE, 8) once the image loads, shown (VISIBLE, 0) when
 * loading fails.
 */
public final class ImageLoadCallback implements ImageLoadListener<Drawable> {
    public final ImageAdapter.MyViewHolder holder;

    @Override
    public final void onLoaded(Object resource) {
        Drawable drawable = (Drawable) resource;
        this.holder.no_ImageView.setVisibility(8);
    }

    public ImageLoadCallback(ImageAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed() {
        this.holder.no_ImageView.setVisibility(0);
    }
}
