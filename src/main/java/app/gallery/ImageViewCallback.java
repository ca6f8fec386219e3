package app.gallery;

import android.graphics.drawable.Drawable;
import android.view.View;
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
        // The view takes no layout space once the image is ready.
        this.imageView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.imageView.setVisibility(View.VISIBLE);
        return false;
    }

    public ImageViewCallback(ImageView imageView) {
        this.imageView = imageView;
    }
}
