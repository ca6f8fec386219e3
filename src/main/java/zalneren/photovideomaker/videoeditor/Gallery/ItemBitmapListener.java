package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Placeholder toggle for folder rows: a loaded bitmap sets noImageView to GONE, a failed load to VISIBLE.
 * The bitmap is not used.
 */
public final class ItemBitmapListener implements RequestListener<Bitmap> {
    public final MixedGalleryAdapter.ItemViewHolder itemHolder;

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        itemHolder.noImageView.setVisibility(View.GONE);
        return false;
    }

    public ItemBitmapListener(MixedGalleryAdapter.ItemViewHolder itemViewHolder) {
        itemHolder = itemViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        itemHolder.noImageView.setVisibility(View.VISIBLE);
        return false;
    }
}
