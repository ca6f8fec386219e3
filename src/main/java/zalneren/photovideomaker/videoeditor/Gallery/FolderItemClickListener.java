package zalneren.photovideomaker.videoeditor.Gallery;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Opens a folder from the folder grid. A tap within 800 ms of the last accepted tap is ignored.
 */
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
            int pos = holder.getAdapterPosition();
            // The listener must be a GalleryClickHandler. Any other FolderClickListener fails this
            // cast.
            GalleryClickHandler handler = (GalleryClickHandler) listener;
            handler.activity.selectedBucketId = handler.activity.albums.get(pos).name;
            // The path list is cleared before the new folder loads.
            handler.activity.imagePaths.clear();
            handler.activity.albumGrid.setVisibility(View.GONE);
            handler.activity.imageGrid.setVisibility(View.VISIBLE);
            handler.activity.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            handler.activity.titleText.setSingleLine(true);
            // -1 makes the marquee repeat without end. setSelected(true) is needed for the marquee
            // to run.
            handler.activity.titleText.setMarqueeRepeatLimit(-1);
            handler.activity.titleText.setSelected(true);
            TextView textView = handler.activity.titleText;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(handler.activity.albums.get(pos).key);
            textView.setText(sb.toString());
            handler.activity.new ImageLoadTask().execute(new Void[0]);
        }
    }

    public FolderItemClickListener(FolderAdapter adapter, FolderAdapter.FolderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
