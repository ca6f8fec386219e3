/*
 * Shows image paths as a RecyclerView of thumbnails for the edit screen. Each row is inflated from
 * list_edit_item, and Glide loads the path at its position into the row's ImageView. A tap on a
 * row goes to an ImageOptionClickListener that holds this adapter and the position. That listener
 * reaches the editor activity and the listener field through the adapter's public fields.
 */
package app.creation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;

public final class EditItemAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the most recently inflated row; every onCreateViewHolder call overwrites it.
     */
    public View view;
    /**
     * ImageOptionClickListener reads player, lottieView and lastClickTime from this activity.
     */
    public MainEditActivity activity;
    public List<String> images;
    /**
     * When this is null, a row tap only refreshes the list and opens no dialog.
     */
    public EditItemListener listener;
    public LayoutInflater inflater;

    public EditItemAdapter(MainEditActivity mainEditActivity, List<String> list, EditItemListener editItemListener) {
        this.activity = mainEditActivity;
        this.images = list;
        this.listener = editItemListener;
        this.inflater = (LayoutInflater) mainEditActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        Glide.with(this.activity).load(this.images.get(i)).into(holder.image);
        // A new listener is attached on each bind, so a recycled row always reports the position
        // it was last bound to.
        holder.itemView.setOnClickListener(new ImageOptionClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        this.view = this.inflater.inflate(R.layout.list_edit_item, viewGroup, false);
        return new ItemHolder(this.view);
    }

    @Override
    public final int getItemCount() {
        // The list is held by reference, so changes made elsewhere show only after a notify call.
        return this.images.size();
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ItemHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.ion);
        }
    }

    /**
     * Declares no methods; ImageOptionClickListener reaches the editor through the adapter.
     */
    public interface EditItemListener {
    }
}
