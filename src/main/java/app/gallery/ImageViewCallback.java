package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import loader.ResourceCallback;

/** Hides the view once the image is ready and shows it again when loading fails. */
public final class ImageViewCallback implements ResourceCallback<Drawable> {
    public final ImageView imageView;

    @Override
    public final void onResourceReady(Drawable drawable) {
        // 8 is View.GONE, so the view takes no layout space once the image is ready.
        this.imageView.setVisibility(8);
    }

    @Override
    public final void onLoadFailed() {
        // 0 is View.VISIBLE.
        this.imageView.setVisibility(0);
    }

    public ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }
}
