package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Toggles the holder's placeholder: a loaded bitmap sets noImageView to GONE (8), a failed load to VISIBLE (0).
 * The bitmap itself is not used.
 */
public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final PhotoAdapter.PhotoViewHolder holder;

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.noImageView.setVisibility(8);
        return false;
    }

    public BitmapLoadListener(PhotoAdapter.PhotoViewHolder photoViewHolder) {
        holder = photoViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        holder.noImageView.setVisibility(0);
        return false;
    }
}
