package zalneren.photovideomaker.videoeditor.NewGallery;

import android.graphics.Bitmap;

import imageload.ResourceCallback;
import zalneren.photovideomaker.videoeditor.R;

/**
 * Grid image load callback. Success and failure set the same overlay background, so a failed load
 * looks like a loaded one underneath.
 */
public final class BitmapLoadListener implements ResourceCallback<Bitmap> {
    public final GalleryGridAdapter.ViewHolder holder;
    public final GalleryGridAdapter imageAdapter;

    public BitmapLoadListener(GalleryGridAdapter imageAdapter, GalleryGridAdapter.ViewHolder viewHolder) {
        this.imageAdapter = imageAdapter;
        this.holder = viewHolder;
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        this.holder.image.setBackgroundColor(this.imageAdapter.context.getResources().getColor(R.color.colorWhiteOverlay));
    }

    @Override
    public void onLoadFailed() {
        this.holder.image.setBackgroundColor(this.imageAdapter.context.getResources().getColor(R.color.colorWhiteOverlay));
    }
}
