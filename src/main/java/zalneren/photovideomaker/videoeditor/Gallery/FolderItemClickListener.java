/*
 * Handles a tap on a folder cell by switching GalleryActivity from its album grid to its image
 * grid for that folder. After an 800 ms debounce on the adapter's shared lastClickTime, it stores
 * the tapped album's name as selectedBucketId and clears imagePaths. It then swaps grid
 * visibility, sets the title marquee to the album's key and starts a new ImageLoadTask.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class FolderItemClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final FolderAdapter.FolderViewHolder holder;

    @Override
    public final void onClick(View view) {
        if((SystemClock.elapsedRealtime() - adapter.lastClickTime) < 800){
            return;
        }
        adapter.lastClickTime = SystemClock.elapsedRealtime();

        FolderAdapter.FolderClickListener listener = adapter.listener;
        if (listener != null) {
            // The position is read at click time and indexes activity.albums, not the adapter's
            // folders list, so albums must stay in the same order as the grid.
            int pos = holder.getAdapterPosition();
            GalleryClickHandler tmp = (GalleryClickHandler) listener;
            tmp.activity.selectedBucketId = tmp.activity.albums.get(pos).name;
            // imagePaths is emptied before the new load starts, so images from the previous folder
            // are not mixed in.
            tmp.activity.imagePaths.clear();
            tmp.activity.albumGrid.setVisibility(View.GONE);
            tmp.activity.imageGrid.setVisibility(View.VISIBLE);
            tmp.activity.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tmp.activity.titleText.setSingleLine(true);
            tmp.activity.titleText.setMarqueeRepeatLimit(-1);
            tmp.activity.titleText.setSelected(true);
            TextView textView = tmp.activity.titleText;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(tmp.activity.albums.get(pos).key);
            textView.setText(sb.toString());
            tmp.activity.new ImageLoadTask().execute(new Void[0]);
        }
    }

    public FolderItemClickListener(FolderAdapter adapter, FolderAdapter.FolderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
