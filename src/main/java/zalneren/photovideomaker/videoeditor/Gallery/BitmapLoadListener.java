package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Toggles the holder's placeholder: a loaded bitmap sets noImageView to GONE, a failed load to VISIBLE.
 * The bitmap itself is not used.
 */
public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final PhotoAdapter.PhotoViewHolder holder;

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.noImageView.setVisibility(View.GONE);
        return false;
    }

    public BitmapLoadListener(PhotoAdapter.PhotoViewHolder photoViewHolder) {
        holder = photoViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        holder.noImageView.setVisibility(View.VISIBLE);
        return false;
    }
}
