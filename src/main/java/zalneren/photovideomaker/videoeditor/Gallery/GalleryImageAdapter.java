/*
 * Shows image paths as a grid of square cells. Each bind reads the current display width, sizes
 * the cell container to a third of it, and loads the path with Glide into the photo view, with a
 * GalleryCoverListener attached. It then sets an ImageClickListener carrying the bound position.
 * The adapter holds the caller's list itself, so later changes to it appear only after a notify
 * call.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;

public final class GalleryImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public GalleryActivity activity;
    public ItemCallback listener;
    /**
     * One path per cell; getItemCount returns its size.
     */
    public ArrayList<String> images;

    public interface ItemCallback {
    }

    public GalleryImageAdapter(GalleryActivity activity, ArrayList<String> imagePaths, ItemCallback listener) {
        images = imagePaths;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item_list, parent, false));

    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Metrics are read again on every bind, so cell size follows the display as it is at bind
        // time.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Square cells, three across the screen
        int widthPixels = metrics.widthPixels / 3;

        // Width and height get the same value, which keeps the cell square. Integer division drops
        // the remainder: a 1080 px wide display gives 360 px cells, and so does 1081 px.
        imageViewHolder.container.getLayoutParams().width = widthPixels;
        imageViewHolder.container.getLayoutParams().height = widthPixels;
        String str = images.get(position);
        com.bumptech.glide.Glide.with(activity).load(str)
                .listener(new GalleryCoverListener(imageViewHolder))
                .into(imageViewHolder.photoView);
        // The position is captured at bind time, so the click listener sees the index from the
        // row's last bind.
        imageViewHolder.photoView.setOnClickListener(new ImageClickListener(this, position));

    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView noImageView;
        public RelativeLayout container;
        public ImageView photoView;

        public ImageViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.relativeLayout);
            photoView = view.findViewById(R.id.iv_photo);
            noImageView = view.findViewById(R.id.no_ImageView);
        }
    }

}
