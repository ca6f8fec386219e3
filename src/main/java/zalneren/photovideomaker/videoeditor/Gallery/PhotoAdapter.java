/*
 * Shows gallery images in a grid with a selection mark. Each bind loads the item's path as a
 * center-cropped bitmap with Glide, and BitmapLoadListener toggles the placeholder. It shows the
 * check overlay when SharedState.imagePaths contains that path, unless SharedState.isInitialized
 * is set. Taps go to PhotoClickListener with the bound position; that listener edits SharedState,
 * calls back through listener, and notifies this adapter. Marks are worked out from SharedState
 * only during a bind, so a change appears only after a notify call.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.creation.SharedState;
import app.gallery.GalleryImage;

import java.util.List;

import zalneren.photovideomaker.videoeditor.R;

public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public OnSelectionChangedListener listener;
    public List<GalleryImage> items;
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    public View itemView;

    public PhotoAdapter(Context context, List<GalleryImage> items, OnSelectionChangedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        // Fetched once from the constructor's context and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public interface OnSelectionChangedListener {
        public void onSelectionChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        com.bumptech.glide.Glide.with(context).asBitmap().load(items.get(position).path)
                .apply(requestOptions)
                .listener(new BitmapLoadListener(photoViewHolder))
                .into(photoViewHolder.image);

        // The selection mark is hidden while replacing a single image
        if (SharedState.isInitialized) {
            // Every branch sets the overlay, GONE or VISIBLE, so a recycled holder never
            // keeps the mark of an earlier row.
            photoViewHolder.checkOverlay.setVisibility(View.GONE);
        } else if (SharedState.imagePaths.contains(items.get(position).path)) {
            // contains compares by equals. A path added twice still shows one mark, and an edited
            // path only matches if its string is equal.
            photoViewHolder.checkOverlay.setVisibility(View.VISIBLE);
        } else {
            photoViewHolder.checkOverlay.setVisibility(View.GONE);
        }
        // Captures the bind-time position, which PhotoClickListener uses to read the tapped item's
        // path.
        photoViewHolder.itemView.setOnClickListener(new PhotoClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = inflater.inflate(R.layout.photo_item_custome, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout checkOverlay;
        public ImageView image;
        public ImageView noImageView;

        public PhotoViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_custome);
            noImageView = view.findViewById(R.id.no_ImageView);
            checkOverlay = view.findViewById(R.id.img_click);
        }
    }

}
