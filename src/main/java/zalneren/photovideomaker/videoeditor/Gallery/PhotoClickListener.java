/*
 * Handles a tap on a gallery image. If SharedState.isInitialized is set, the tapped path replaces
 * the one at SharedState.currentPosition, CropActivity opens with that position and path, and
 * ReplaceImageActivity finishes. Otherwise the path is appended to SharedState.imagePaths if fewer
 * than SharedState.index are chosen, or a toast reports the limit. Both branches then call the
 * adapter's listener, if set, and notifyDataSetChanged so the marks redraw.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.creation.SharedState;

import java.io.File;

import zalneren.photovideomaker.videoeditor.CropImage.CropActivity;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    public PhotoClickListener(PhotoAdapter photoAdapter, int i) {
        adapter = photoAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (SharedState.isInitialized) {
            // Put the picked image in place of the current one and open it for cropping
            // Written before the intent is built, so the "path" extra carries the new path.
            SharedState.imagePaths.set(SharedState.currentPosition, adapter.items.get(position).path);
            Intent intent = new Intent(adapter.context, CropActivity.class);
            // startActivity needs FLAG_ACTIVITY_NEW_TASK when adapter.context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("pos", SharedState.currentPosition);
            intent.putExtra("path", SharedState.imagePaths.get(SharedState.currentPosition));
            adapter.context.startActivity(intent);
            adapter.notifyDataSetChanged();
            // Calls finish on ReplaceImageActivity.instance directly, so that field must be set
            // whenever replace mode is active.
            ReplaceImageActivity.instance.finish();
        } else {
            if (SharedState.imagePaths.size() == 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(adapter.context.getFilesDir());
                sb.append("/");
                // The folder is the app's files directory, then "/", then outputPath, then
                // "/images". A files dir F and an outputPath P give F/P/images.
                File file = new File(sb.append(SharedState.outputPath).append("/images").toString());
                if (file.exists()) {
                    String[] fileNames = file.list();
                    if (fileNames.length > 0) {
                        for (String str : fileNames) {

                        }
                    }
                }
            }
            // Example: with index 5, a fourth chosen path lets a fifth be added, and at five the
            // toast reads "Select Only 5 Images". There is no contains check, so the same path can
            // be added more than once.
            if (SharedState.imagePaths.size() < SharedState.index) {
                SharedState.imagePaths.add(adapter.items.get(position).path);

            } else {
                StringBuilder message = new StringBuilder("Select Only ");
                message.append(SharedState.index);
                message.append(" Images");
                Toast.makeText(adapter.context, message.toString(), Toast.LENGTH_SHORT).show();
            }
        }
        PhotoAdapter.OnSelectionChangedListener onSelectionChangedListener = adapter.listener;
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged();
        }
        adapter.notifyDataSetChanged();
    }
}
