package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** Hides the view once the image is ready and shows it again when loading fails. */
public final class ImageViewCallback implements RequestListener<Drawable> {
    public final ImageView imageView;

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // 8 is View.GONE, so the view takes no layout space once the image is ready.
        this.imageView.setVisibility(8);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // 0 is View.VISIBLE.
        this.imageView.setVisibility(0);
        return false;
    }

    public ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }
}
