package zalneren.photovideomaker.videoeditor.Gallery;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shows the folder's placeholder while its cover loads. The placeholder is hidden only once a
 * drawable arrives.
 */
public final class FolderCoverListener implements loader.ResourceCallback<Drawable> {
    public final FolderAdapter.FolderViewHolder holder;

    @Override
    public final void onLoadStarted() {
        holder.emptyImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
        holder.emptyImage.setVisibility(View.GONE);
    }

    public FolderCoverListener(FolderAdapter.FolderViewHolder holder) {
        this.holder = holder;
    }
}
