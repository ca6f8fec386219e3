package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;

/**
 * Toggles the holder's placeholder. a sets noImageView to GONE (8) and b sets it to VISIBLE (0).
 * The bitmap itself is not used.
 */
public final class BitmapLoadListener implements x3.f_2<Bitmap> {
    public final PhotoAdapter.PhotoViewHolder holder;

    @Override
    public final void a(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        holder.noImageView.setVisibility(8);
    }

    public BitmapLoadListener(PhotoAdapter.PhotoViewHolder photoViewHolder) {
        holder = photoViewHolder;
    }

    @Override
    public final void b() {
        holder.noImageView.setVisibility(0);
    }
}
