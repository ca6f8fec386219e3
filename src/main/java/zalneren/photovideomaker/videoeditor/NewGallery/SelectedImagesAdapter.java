/*
 * RecyclerView adapter for the horizontal strip of chosen images. Each row loads its path with
 * Glide; a tap on the thumbnail goes to ConfirmClickListener and a tap on the close icon to
 * RemoveClickListener. ImageClickListener passes in the activity's selectedPaths, so removals from
 * that list change this adapter's item count. imageAdapter is kept so that a removal can refresh
 * the grid.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;

public final class SelectedImagesAdapter extends RecyclerView.Adapter {



    public GalleryGridAdapter imageAdapter;

    public Activity activity;

    public LayoutInflater inflater;

    public SelectedImageCallback callback;

    /**
     * Holds only the most recently inflated row.
     */
    public View itemView;

    public ArrayList<String> paths;

    public SelectedImagesAdapter(Activity activity, ArrayList<String> imagePaths, SelectedImageCallback callback, GalleryGridAdapter imageAdapter) {
        this.activity = activity;
        this.paths = imagePaths;
        this.imageAdapter = imageAdapter;
        this.callback = callback;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedViewHolder viewHolder = (SelectedViewHolder) holder;
        Glide.with(activity).load(paths.get(position)).into(viewHolder.image);
        // Listeners are rebuilt on every bind, so the position they hold matches the row's current
        // index.
        viewHolder.image.setOnClickListener(new ConfirmClickListener(this, position));
        viewHolder.close.setOnClickListener(new RemoveClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = inflater.inflate(R.layout.item_hor1, parent, false);
        return new SelectedViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder is a SelectedViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }


    public interface SelectedImageCallback {
    }


    public final class SelectedViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView close;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.imageView);
            this.close = itemView.findViewById(R.id.imageView_close);

        }
    }
}
