/*
 * Glide listener for one grid cell's bitmap request: on success and on failure alike it paints the
 * cell image's background with the white overlay color, read through the adapter's context. Both
 * callbacks return false, so Glide still goes on to set the bitmap or the error drawable on the
 * target itself.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import zalneren.photovideomaker.videoeditor.R;

public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final GalleryGridAdapter.ViewHolder holder;
    public final GalleryGridAdapter imageAdapter;

    public BitmapLoadListener(GalleryGridAdapter imageAdapter, GalleryGridAdapter.ViewHolder viewHolder) {
        this.imageAdapter = imageAdapter;
        this.holder = viewHolder;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.image.setBackgroundColor(this.imageAdapter.context.getResources().getColor(R.color.colorWhiteOverlay));
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        this.holder.image.setBackgroundColor(this.imageAdapter.context.getResources().getColor(R.color.colorWhiteOverlay));
        return false;
    }
}
