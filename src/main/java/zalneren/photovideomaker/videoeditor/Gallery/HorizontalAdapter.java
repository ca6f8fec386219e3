/*
 * Binds a list of image paths to a horizontal strip of thumbnails, each with a close button. Each
 * bind loads the path with Glide and attaches two click listeners that capture the bound position.
 * HorizontalItemClickListener only notifies the ItemRemovedListener and refreshes, while
 * HorizontalRemoveClickListener first removes that index from SharedState.imagePaths. The adapter
 * reads paths on every count and bind, so changes made to the passed-in list show after a refresh.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;

public final class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View inflatedView;
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * May be null; both click listeners check for null before calling it.
     */
    public ItemRemovedListener listener;
    public ArrayList<String> paths;

    public interface ItemRemovedListener {
        void onItemRemoved();
    }

    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView closeButton;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
            this.closeButton = (ImageView) itemView.findViewById(R.id.imageView_close);
        }
    }

    public HorizontalAdapter(Activity activity, ArrayList<String> arrayList, ItemRemovedListener listener) {
        this.activity = activity;
        this.paths = arrayList;
        this.listener = listener;
        // The inflater is created once from the activity and reused for every row.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.inflatedView = this.inflater.inflate(R.layout.item_hor, parent, false);
        return new HorizontalViewHolder(this.inflatedView);
    }

    @SuppressLint({"RecyclerView"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        HorizontalViewHolder holder = (HorizontalViewHolder) holder2;
        com.bumptech.glide.Glide.with(this.activity).load(this.paths.get(position)).into(holder.imageView);
        // The position is fixed at bind time; both listeners call notifyDataSetChanged, which
        // rebinds the visible rows so their listeners get current positions after a removal.
        holder.imageView.setOnClickListener(new HorizontalItemClickListener(this, position));
        holder.closeButton.setOnClickListener(new HorizontalRemoveClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }
}
