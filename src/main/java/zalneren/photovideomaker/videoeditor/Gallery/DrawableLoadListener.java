package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Placeholder toggle for selected-image rows. A loaded image sets noImageView to GONE and a
 * failed load sets it to VISIBLE. The drawable is not used.
 */
public final class DrawableLoadListener implements RequestListener<Drawable> {
    public final SelectedImageAdapter.SelectedImageViewHolder holder;

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.noImageView.setVisibility(View.GONE);
        return false;
    }

    public DrawableLoadListener(SelectedImageAdapter.SelectedImageViewHolder selectedImageViewHolder) {
        holder = selectedImageViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.noImageView.setVisibility(View.VISIBLE);
        return false;
    }
}
