/*
 * Glide callback that shows a folder holder's placeholder image when its cover fails to load and
 * hides it once the cover arrives. A recycled holder is therefore reset by each load. Both methods
 * return false, so Glide still applies the result or the error to the target itself.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class FolderCoverListener implements RequestListener<Drawable> {
    public final FolderAdapter.FolderViewHolder holder;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.emptyImage.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.emptyImage.setVisibility(View.GONE);
        return false;
    }

    public FolderCoverListener(FolderAdapter.FolderViewHolder holder) {
        this.holder = holder;
    }
}
