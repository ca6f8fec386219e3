package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;

/**
 * Placeholder toggle for selected-image rows. a sets noImageView to GONE (8) and b sets it to
 * VISIBLE (0). The drawable is not used.
 */
public final class DrawableLoadListener implements x3.f_2<Drawable> {
    public final SelectedImageAdapter.SelectedImageViewHolder holder;

    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
        holder.noImageView.setVisibility(8);
    }

    public DrawableLoadListener(SelectedImageAdapter.SelectedImageViewHolder selectedImageViewHolder) {
        holder = selectedImageViewHolder;
    }

    @Override
    public final void b() {
        holder.noImageView.setVisibility(0);
    }
}
