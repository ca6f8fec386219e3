/*
 * Binds GalleryImage entries into grid cells, each loading its bitmap through Glide from the
 * image's file path. Each cell's tick shows when GalleryActivity.instance.selectedPaths holds that
 * path. Load results go to a BitmapLoadListener given this adapter and the holder. Clicks go to an
 * ImageClickListener given this adapter and the cell's position. Because the tick is read from the
 * shared selection on every bind, a notify call after the selection changes is what refreshes the
 * ticks.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

import app.gallery.GalleryImage;
import zalneren.photovideomaker.videoeditor.R;

/**
 * Grid of the chosen album's images. A tick shows on each image whose path is in the activity's
 * selectedPaths; a tap goes to ImageClickListener.
 */
public final class GalleryGridAdapter extends RecyclerView.Adapter<GalleryGridAdapter.ViewHolder> {
    public Context context;
    public List<GalleryImage> images;
    public Callback callback;
    public int imageCount;
    public LayoutInflater inflater;

    public GalleryGridAdapter(Context context, List<GalleryImage> images, Callback callback, int imageCount) {
        this.context = context;
        this.images = images;
        this.callback = callback;
        this.imageCount = imageCount;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Going through File gives Glide an absolute path. DiskCacheStrategy.ALL keeps both the
        // source and the decoded bitmap on disk, so revisited cells can be served from the disk
        // cache.
        Glide.with(context).asBitmap().load(new File(images.get(position).path).getAbsolutePath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .listener(new BitmapLoadListener(this, holder)).into(holder.image);
        // The tick follows membership in the selection, so it stays right after a rebind.
        if (GalleryActivity.instance.selectedPaths.contains(images.get(position).path)) {
            // GalleryActivity.instance must be set before any bind, because selectedPaths is read
            // through that static reference.
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
        // A new listener is created on each bind, so a recycled view gets the position of the item
        // it now shows instead of the one it held before.
        holder.itemView.setOnClickListener(new ImageClickListener(this, position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.gallery_image_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface Callback {
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout tick;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.img_custome);
            tick = view.findViewById(R.id.img_click);
        }
    }
}
