/*
 * Receives the loader's images and shows them in the activity's grid. It swaps in a new
 * activity.images list before copying, so the grid holds only this load's results, and a null list
 * counts as empty. When there are images it makes a new selection callback and GalleryGridAdapter
 * and lays them out in three vertical staggered columns; otherwise it shows the empty layout.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.gallery.GalleryImage;
import app.gallery.ItemsCallback;

public final class ImagesLoadedListener implements ItemsCallback {
    public final GalleryActivity activity;

    public ImagesLoadedListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemsReady(List<GalleryImage> imageInfos) {
        activity.images = new ArrayList<>();
        if (imageInfos == null) {
            imageInfos = new ArrayList<>();
        }
        activity.images.addAll(imageInfos);
        if (activity.images.size() > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.imageSelectionListener = new ImageSelectionListener(activity);
            // activity.activity is assigned in onCreate before any loader starts.
            activity.imageAdapter = new GalleryGridAdapter(activity.activity, activity.images, activity.imageSelectionListener, activity.imageCount);
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            activity.imageRecyclerView.setLayoutManager(gridLayoutManager);
            activity.imageRecyclerView.setAdapter(activity.imageAdapter);
            return;
        }
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
