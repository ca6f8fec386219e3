package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;
import android.view.View;

import request.ImageLoadListener;

/**
 * Toggles the holder's placeholder: hidden (GONE) once the folder thumbnail loads, shown
 * (VISIBLE) on failure.
 */
public final class FolderLoadCallback implements ImageLoadListener<Bitmap> {
    public final LoadPicAdapter.ViewHolder holder;

    @Override
    public final void onLoaded(Object resource) {
        this.holder.no_ImageView.setVisibility(View.GONE);
    }

    public FolderLoadCallback(LoadPicAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed() {
        this.holder.no_ImageView.setVisibility(View.VISIBLE);
    }
}
