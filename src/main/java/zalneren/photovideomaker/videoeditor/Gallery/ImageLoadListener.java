/*
 * Shows the holder's no_ImageView when a picture fails to load and hides it once the picture is
 * ready, so a failed cell shows its fallback icon instead of blank space.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ImageLoadListener implements t0.ResourceListener<Drawable> {
    public final SelectImageAdapter.MyViewHolder holder;

    public ImageLoadListener(SelectImageAdapter.MyViewHolder myViewHolder) {
        this.holder = myViewHolder;
    }

    @Override
    public final void onResourceReady(Object obj) {
        this.holder.no_ImageView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed() {
        this.holder.no_ImageView.setVisibility(View.VISIBLE);
    }
}
