/*
 * Handles a tap on a gallery image by sending it to UCropActivity for a square crop. The listener
 * stored on the adapter must be a GalleryCropListener, and through its task the code reaches
 * GalleryActivity. There it records the source URI, a debounce timestamp and the output path
 * before starting the crop activity for a result. Nothing happens when the adapter has no
 * listener.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageClickListener implements View.OnClickListener {
    public final GalleryImageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        String path = adapter.images.get(position);
        GalleryImageAdapter.ItemCallback tmp = adapter.listener;
        if (tmp != null) {
            // Decoding the whole file only checks that it is a readable image; a null result shows
            // a toast and stops. This runs before the debounce, so quick repeat taps still decode
            // the file.
            if (BitmapFactory.decodeFile(path) == null) {
                Toast.makeText(((GalleryCropListener)tmp).target.activity.getApplicationContext(), "Invalid Image", Toast.LENGTH_SHORT).show();
            } else {
                //limites numero de click
                if((SystemClock.elapsedRealtime() - ((GalleryCropListener)tmp).target.activity.timestamp) < 800){
                    // Taps within 800 ms of the last accepted one are dropped; otherwise the
                    // activity's timestamp is advanced to now.
                    return;
                }else{
                    ((GalleryCropListener)tmp).target.activity.timestamp = SystemClock.elapsedRealtime();
                }

                ((GalleryCropListener)tmp).target.activity.imageUri = Uri.parse("file://" + path);
                // Output goes to a subdirectory of the app's private files directory, created on
                // first use, with a name built from the current time to the second plus .png. If
                // the directory still does not exist, currentImagePath keeps whatever value it had
                // before.
                File createDir = new File(((GalleryCropListener)tmp).target.activity.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "cropedddimag");
                if (!createDir.exists()) {
                    createDir.mkdirs();
                }
                if (createDir.exists()) {
                    ((GalleryCropListener)tmp).target.activity.currentImagePath = new File(createDir.getAbsolutePath(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".png").getAbsolutePath();
                }

                String destinationFileName = ((GalleryCropListener)tmp).target.activity.currentImagePath;
                Uri sourceUri = ((GalleryCropListener)tmp).target.activity.imageUri;
                try {
                    Uri destinationUri = Uri.parse(destinationFileName);
                    Intent intent = new Intent();
                    Bundle options = new Bundle();
                    // The extras carry the input URI, the output URI and a 1:1 aspect ratio under
                    // UCrop's option keys.
                    options.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                    options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                    options.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                    options.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);

                    intent.setClass(((GalleryCropListener)tmp).target.activity, UCropActivity.class);
                    intent.putExtras(options);
                    ((GalleryCropListener)tmp).target.activity.startActivityForResult(intent, 69);
                } catch (Exception ex) {
                    // Any exception while building or starting the intent only shows a retry
                    // toast.
                    Toast.makeText(((GalleryCropListener)tmp).target.activity.getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public ImageClickListener(GalleryImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
