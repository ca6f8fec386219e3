package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.Bitmap;

/**
 * Placeholder toggle for folder rows. a sets noImageView to GONE (8) and b sets it to VISIBLE (0).
 * The bitmap is not used.
 */
public final class ItemBitmapListener implements x3.f_2<Bitmap> {
    public final MixedGalleryAdapter.ItemViewHolder itemHolder;

    @Override
    public final void a(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        itemHolder.noImageView.setVisibility(8);
    }

    public ItemBitmapListener(MixedGalleryAdapter.ItemViewHolder itemViewHolder) {
        itemHolder = itemViewHolder;
    }

    @Override
    public final void b() {
        itemHolder.noImageView.setVisibility(0);
    }
}
