/*
 * Shows a grid of photo folders as square covers with a scrolling name and count label. Each bind
 * sizes the cover to half the screen width and loads the folder's path with Glide through
 * FolderCoverListener, which toggles the empty placeholder. It also attaches a
 * FolderItemClickListener that holds both this adapter and the holder. Clicks share the adapter's
 * lastClickTime for debouncing and reach the listener, which the click handler treats as a
 * GalleryClickHandler.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.gallery.SelectedItem;
import zalneren.photovideomaker.videoeditor.R;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public GalleryActivity activity;
    public ArrayList<SelectedItem> folders;
    public FolderClickListener listener;

    /**
     * Elapsed-realtime millis of the last accepted click, shared by all rows, so a tap on any
     * folder blocks taps on every folder for 800 ms.
     */
    public long lastClickTime;


    /**
     * Declares no methods; FolderItemClickListener casts the listener to GalleryClickHandler, so
     * clicks only work when a GalleryClickHandler is passed in.
     */
    public interface FolderClickListener {
    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout coverContainer;
        public ImageView coverImage;
        public TextView nameText;
        public ImageView emptyImage;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.coverContainer = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            this.coverImage = (ImageView) itemView.findViewById(R.id.iv_dir_cover);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_dir_name);
            this.emptyImage = (ImageView) itemView.findViewById(R.id.no_ImageView);
        }
    }

    public FolderAdapter(GalleryActivity activity, ArrayList<SelectedItem> items, FolderClickListener listener) {
        this.activity = activity;
        this.folders = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item_list, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        FolderViewHolder holder = (FolderViewHolder) holder2;
        // Half the display width gives two square cells per row; the metrics are read again on
        // every bind rather than cached.
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int SQUARE_ITEM_SIZE = outMetrics.widthPixels / 2;
        holder.coverContainer.getLayoutParams().width = SQUARE_ITEM_SIZE;
        holder.coverContainer.getLayoutParams().height = SQUARE_ITEM_SIZE;
        // The cover is loaded from the folder entry's path, and FolderCoverListener shows or hides
        // the empty image for this holder depending on the outcome.
        com.bumptech.glide.Glide.with(this.activity).load(this.folders.get(position).path).listener(new FolderCoverListener(holder)).into(holder.coverImage);
        // A marquee only scrolls while the view is selected, so setSelected(true) is what starts
        // it; a repeat limit of -1 makes it scroll without end.
        holder.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.nameText.setSingleLine(true);
        holder.nameText.setMarqueeRepeatLimit(-1);
        holder.nameText.setSelected(true);
        TextView textView = holder.nameText;
        // The label is key followed by index in parentheses; for example, key Camera and index 12
        // produce "Camera (12 )".
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(this.folders.get(position).key);
        sb.append(" (");
        sb.append(this.folders.get(position).index);
        sb.append(" )");
        textView.setText(sb.toString());
        // A new click listener is built per bind with this holder, so the position is read when
        // the tap happens, not when the row was bound.
        holder.itemView.setOnClickListener(new FolderItemClickListener(this, holder));
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }
}
