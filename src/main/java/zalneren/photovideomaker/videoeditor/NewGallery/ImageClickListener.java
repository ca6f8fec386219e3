/*
 * Handles a tap on a gallery grid cell by adding or removing that image's path in the activity's
 * selection, then redraws the counter, the selected-images strip and the grid. All state is
 * reached through GalleryActivity.instance, so that activity's onCreate must already have run. The
 * adapter's imageCount sets the rule: with 1, a tap swaps in a one-item list; with any other
 * value, a tap toggles the path, and the list can hold at most that many paths.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {

    public final GalleryGridAdapter adapter;
    public final int position;

    public ImageClickListener(GalleryGridAdapter galleryGridAdapter, int position) {
        this.adapter = galleryGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A fresh list holding only the tapped path replaces the old one, so tapping another image
        // moves the selection instead of adding to it, and tapping the same image again keeps it
        // selected.
        if (this.adapter.imageCount == 1) {
            GalleryActivity.instance.selectedPaths = new ArrayList<>();
            GalleryActivity.instance.selectedPaths.add(this.adapter.images.get(this.position).path);
        } else if (this.adapter.imageCount == 15) {
            if (GalleryActivity.instance.selectedPaths.contains(adapter.images.get(position).path)) {
                // remove(Object) drops the first string equal to this path, matched by value, not
                // by index.
                GalleryActivity.instance.selectedPaths.remove(this.adapter.images.get(this.position).path);
            } else if (GalleryActivity.instance.selectedPaths.size() < 15) {
                GalleryActivity.instance.selectedPaths.add(this.adapter.images.get(this.position).path);
            } else {
                Toast.makeText(this.adapter.context, "Sorry No More Selected", Toast.LENGTH_SHORT).show();
            }
        } else if (this.adapter.imageCount == 10) {
            if (GalleryActivity.instance.selectedPaths.contains(adapter.images.get(position).path)) {
                GalleryActivity.instance.selectedPaths.remove(adapter.images.get(this.position).path);
            } else if (GalleryActivity.instance.selectedPaths.size() < 10) {
                GalleryActivity.instance.selectedPaths.add(this.adapter.images.get(this.position).path);
            } else {
                Toast.makeText(this.adapter.context, "Sorry No More Selected", Toast.LENGTH_SHORT).show();
            }
        } else if (GalleryActivity.instance.selectedPaths.contains(adapter.images.get(position).path)) {
            GalleryActivity.instance.selectedPaths.remove(adapter.images.get(this.position).path);
        } else if (GalleryActivity.instance.selectedPaths.size() < this.adapter.imageCount) {
            GalleryActivity.instance.selectedPaths.add(this.adapter.images.get(this.position).path);
        } else {
            Toast.makeText(this.adapter.context, "Sorry No More Selected", Toast.LENGTH_SHORT).show();
        }
        // The counter reads chosen/limit, for example (3/10).
        TextView textView = GalleryActivity.instance.selectedImageTv;
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(GalleryActivity.instance.selectedPaths.size());
        sb.append("/");
        sb.append(this.adapter.imageCount);
        sb.append(")");
        textView.setText(sb.toString());
        GalleryGridAdapter.Callback callback = this.adapter.callback;
        if (callback != null) {
            ImageSelectionListener imageSelectionListener = (ImageSelectionListener) callback;
            GalleryActivity galleryActivity = imageSelectionListener.activity;
            // A new strip adapter is built on each tap, so the strip binds to whatever list
            // selectedPaths now refers to, including one that the single-pick branch has just
            // replaced.
            galleryActivity.selectedAdapter = new SelectedImagesAdapter(galleryActivity, galleryActivity.selectedPaths, new SelectedImageListener(imageSelectionListener), galleryActivity.imageAdapter);
            imageSelectionListener.activity.selectedImageRecyclerView.setAdapter(imageSelectionListener.activity.selectedAdapter);
            imageSelectionListener.activity.doneTv.setVisibility(View.VISIBLE);
            SelectedImagesAdapter selectedImagesAdapter = imageSelectionListener.activity.selectedAdapter;
            ArrayList<String> arrayList = imageSelectionListener.activity.selectedPaths;
            selectedImagesAdapter.paths = arrayList;
            selectedImagesAdapter.notifyDataSetChanged();
            imageSelectionListener.activity.selectedAdapter.notifyDataSetChanged();
            imageSelectionListener.activity.selectedImageTv.setText("(" + imageSelectionListener.activity.selectedPaths.size() + "/" + imageSelectionListener.activity.imageCount + ")");
        }
        this.adapter.notifyDataSetChanged();
    }
}
