/*
 * Binds ImageItem paths into grid cells through a request chain built from default ImageOptions
 * with the default disk-cache strategy, with a GalleryLoadCallback toggling each cell's
 * placeholder. Selection state lives in SharedState rather than in the adapter: isInitialized
 * picks the flow, imagePaths holds the chosen paths, currentPosition names the slot to overwrite
 * and index caps the count. Every tap ends by notifying the GallerySelectionListener and redrawing
 * all cells, so the selected markers follow the shared list.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.ImageItem;

import com.bumptech.glide.Glide;

import cache.DiskCacheStrategies;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.creation.SharedState;

import request.BaseRequestOptions;
import request.ImageOptions;

import zalneren.photovideomaker.videoeditor.CropImage.CropActivity;
import zalneren.photovideomaker.videoeditor.R;

/**
 * Grid of the images in one folder. In replace mode a tap swaps one selected path and opens the
 * crop screen. Otherwise a tap appends to the shared selection, up to SharedState.index.
 */
public class LoadGalleryAdapter extends RecyclerView.Adapter<LoadGalleryAdapter.MyViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public GallerySelectionListener listener;
    public List<ImageItem> list;
    public View view;

    public interface GallerySelectionListener {
        void onGallerySelectionChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_view, no_ImageView;
        public RelativeLayout img_click;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_view = itemView.findViewById(R.id.folder_img);
            no_ImageView = itemView.findViewById(R.id.no_ImageView);
            img_click = itemView.findViewById(R.id.gallery_img_click);
        }
    }

    public LoadGalleryAdapter(Context context, List<ImageItem> list, GallerySelectionListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies into a fresh ArrayList, so later changes to the caller's list do not alter what this
     * adapter shows; an empty list gives zero cells.
     */
    public void upandedata(List<ImageItem> list) {
        this.list = new ArrayList();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        BaseRequestOptions<ImageOptions> options = new ImageOptions();
        options.applyDefaults();
        options.cacheStrategy(DiskCacheStrategies.DEFAULT);
        Glide.g(context).j().B(list.get(position).path).a(options).z(new GalleryLoadCallback(holder)).y(holder.img_view);

        // In replace mode no cell shows the img_click overlay; otherwise it appears exactly when
        // the cell's path is already in imagePaths, matched by equals.
        if (SharedState.isInitialized) {
            holder.img_click.setVisibility(View.GONE);
        } else if (SharedState.imagePaths.contains(list.get(position).path)) {
            holder.img_click.setVisibility(View.VISIBLE);
        } else {
            holder.img_click.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (SharedState.isInitialized) {
                // set needs currentPosition within 0 to size minus one of imagePaths, otherwise it
                // throws IndexOutOfBoundsException.
                SharedState.imagePaths.set(SharedState.currentPosition, list.get(position).path);

                Intent intent = new Intent(context, CropActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run even when context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pos", SharedState.currentPosition);
                // The crop screen receives the slot index and the path now stored in that slot,
                // which is the one just tapped.
                intent.putExtra("path", SharedState.imagePaths.get(SharedState.currentPosition));
                context.startActivity(intent);
                notifyDataSetChanged();
                // The replace screen closes right after the crop screen launches, through the
                // static ReplaceImageActivity.instance, which must be set whenever this branch
                // runs.
                ReplaceImageActivity.instance.finish();
            } else {
                if (SharedState.imagePaths.size() == 0) {
                    File storage = new File(context.getFilesDir() + "/" + SharedState.outputPath + "/images");

                    if (storage.exists()) {
                        String[] filenames = storage.list();
                        if (filenames.length > 0) {
                            for (int i = 0; i < filenames.length; i++) {
                            }
                        }
                    }
                }
                // Appends while below the index limit: with index 5 and four paths chosen, a tap
                // adds the fifth and any later tap only shows the toast. Paths already in the list
                // are not checked, so tapping the same cell twice adds it twice.
                if (SharedState.imagePaths.size() < SharedState.index) {
                    SharedState.imagePaths.add(list.get(position).path);
                } else {
                    Toast.makeText(context, "Select Only " + SharedState.index + " Images", 0).show();
                }
            }
            // Reached in both flows, including when the limit blocked the add.
            if (listener != null) {
                listener.onGallerySelectionChanged();
            }
            notifyDataSetChanged();
        });
    }


    @NonNull
    @Override
    public LoadGalleryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field keeps only the most recently inflated cell.
        view = inflater.inflate(R.layout.load_gallery_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
