/*
 * Shows a row of image paths loaded with Glide, each with a close button that removes the entry at
 * its bound position from SharedState.imagePaths, then notifies the ItemRemovalListener and
 * redraws every item. A tap on the image itself changes no data; it only fires the listener and a
 * full redraw. addAll swaps in a whole new backing list.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.creation.SharedState;
import zalneren.photovideomaker.videoeditor.R;

public class HorAdapter extends RecyclerView.Adapter<HorAdapter.MyViewHolder> {
    public Activity activity;
    public ItemRemovalListener listener;
    public LayoutInflater inflater;
    public ArrayList<String> list;
    public View view;

    /**
     * Fired after either kind of tap and before the adapter redraws; onSelectionChanged carries no
     * position, so the receiver has to read the shared state itself to learn what changed.
     */
    public interface ItemRemovalListener {
        void onSelectionChanged();
    }

    public HorAdapter(Activity context, ArrayList<String> list, ItemRemovalListener listener) {
        this.activity = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference rather than appending to it, so the adapter then shares newPaths
     * with the caller and the old entries are dropped.
     */
    public void addAll(ArrayList<String> newPaths) {
        this.list = newPaths;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        // Glide takes each string as a path or URI, and tying the request to the activity stops it
        // when that activity is destroyed.
        Glide.with(activity)
                .load(list.get(position))
                .into(holder.imageView);
        // An image tap leaves the list untouched; the redraw only refreshes whatever the listener
        // changed elsewhere.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) listener.onSelectionChanged();
            notifyDataSetChanged();
        });


        // Removes from the shared SharedState.imagePaths by the position captured at bind time,
        // then notifies the listener before redrawing every item.
        holder.imageView_close.setOnClickListener(v -> {
            SharedState.imagePaths.remove(position);

            if (listener != null) {
                listener.onSelectionChanged();
            }

            notifyDataSetChanged();
        });

    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The latest inflated row is also kept in the view field, and each call overwrites it.
        view = inflater.inflate(R.layout.adapter_hor_pho, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, imageView_close;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView_image);
            imageView_close = itemView.findViewById(R.id.imageView_Close);
        }
    }

}
