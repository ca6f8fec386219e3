/*
 * Glide callback that shows an image holder's noImageView when a thumbnail fails to load and hides
 * it once the image arrives. A reused holder is therefore reset on each load. Both methods return
 * false, so Glide still sets the loaded drawable or the error drawable on the target as usual.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GalleryCoverListener implements RequestListener<Drawable> {
    public final GalleryImageAdapter.ImageViewHolder holder;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.noImageView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.noImageView.setVisibility(View.GONE);
        return false;
    }

    public GalleryCoverListener(GalleryImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }
}
