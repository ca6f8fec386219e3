package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shows the image cell's placeholder while loading and hides it once a drawable arrives.
 */
public final class GalleryCoverListener implements loader.ResourceCallback<Drawable> {
    public final GalleryImageAdapter.ImageViewHolder holder;

    @Override
    public final void onLoadStarted() {
        holder.noImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
        holder.noImageView.setVisibility(View.GONE);
    }

    public GalleryCoverListener(GalleryImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }
}
