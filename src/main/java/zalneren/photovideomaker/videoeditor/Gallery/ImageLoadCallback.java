package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import request.ImageLoadListener;

/**
 * Toggles the holder's placeholder: hidden (GONE) once the image loads, shown (VISIBLE) when
 * loading fails.
 */
public final class ImageLoadCallback implements ImageLoadListener<Drawable> {
    public final ImageAdapter.MyViewHolder holder;

    @Override
    public final void onLoaded(Object resource) {
        this.holder.no_ImageView.setVisibility(View.GONE);
    }

    public ImageLoadCallback(ImageAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed() {
        this.holder.no_ImageView.setVisibility(View.VISIBLE);
    }
}
