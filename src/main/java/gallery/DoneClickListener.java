package gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.Gallery.Image_Pdf_Create_Activity;
import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;

/**
 * Done on the picker. Opened with "key" 1 (EditPhotosActivity's "add more"), it returns the pick
 * under "IMAGES"; otherwise it opens the arrange screen with the pick under "KEY_DATA_RESULT".
 */
public final class DoneClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public DoneClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A copy, so later taps on the grid cannot change what was handed on.
        ArrayList<String> images = new ArrayList<>(activity.selectedPaths);
        if (images.isEmpty()) {
            Toast.makeText(activity, "Please select images", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.selectionMode == 1) {
            Intent data = new Intent();
            data.putStringArrayListExtra("IMAGES", images);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, Image_Pdf_Create_Activity.class);
            intent.putStringArrayListExtra("KEY_DATA_RESULT", images);
            activity.startActivity(intent);
        }
    }
}
