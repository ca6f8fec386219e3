/*
 * Drives the older GalleryActivity through a full pick with the library seeded by the NewGallery
 * test's insertImages. It checks the album list, opens an album, sends a tapped photo through
 * UCropActivity and back, then checks Next and removal from the selected strip. AsyncTask work
 * runs inline so loading ends before each assertion, and wait advances the main looper's clock
 * between steps.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import zalneren.photovideomaker.videoeditor.R;

/** The older picker: albums, a square crop of each tapped photo into the strip, then Next. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Advances the paused main looper's clock by that many seconds and runs whatever was posted
     * for that span; no real time passes.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Lays the list out at a fixed 1000 x 4000 so its view holders exist; before any layout
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void albumCropStripAndNext() throws Exception {
        // Runs AsyncTask work on the calling thread, so the media queries complete before the next
        // line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        List<String> newest = zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivityTest.insertImages();
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        wait(1);
        // "All Images" and each album once, with their counts
        assertEquals(3, activity.albumAdapter.getItemCount());
        assertEquals(Arrays.asList("All Images", "Camera", "Trips"), Arrays.asList(activity.albums.get(0).key, activity.albums.get(1).key, activity.albums.get(2).key));
        // The Camera entry's index is expected to be 12, the number of Camera images insertImages
        // writes.
        assertEquals(12, activity.albums.get(1).index);

        // Position 2 is Trips; the assertions below expect all six of its images, the 16-pixel one
        // included.
        row(activity.albumGrid, 2).performClick();
        wait(1);
        assertEquals(View.VISIBLE, activity.imageGrid.getVisibility());
        assertEquals(6, activity.imageAdapter.getItemCount());
        row(activity.imageGrid, 0).findViewById(R.id.iv_photo).performClick();
        // A photo tap should start UCropActivity for a result with request code 69.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(69, crop.requestCode);
        // The cropper is built from the gallery's own intent, so it crops the chosen file; its
        // result code and data are then handed back through receiveResult.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(1, activity.selectedItemsLayout.getChildCount());
        assertTrue(new File(activity.selectedPaths.get(0)).exists());
        // One cropped photo in the strip gives the label "1 Images".
        assertEquals("1 Images", activity.totalImageText.getText().toString());

        wait(1);
        activity.doneButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Image_Pdf_Create_Activity.class.getName(), next.getComponent().getClassName());
        // Next passes the exact selected paths to Image_Pdf_Create_Activity under KEY_DATA_RESULT.
        assertEquals(activity.selectedPaths, next.getStringArrayListExtra("KEY_DATA_RESULT"));

        // Deleting from the strip must remove both the path and its strip view.
        activity.selectedItemsLayout.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals(0, activity.selectedPaths.size());
        assertEquals(0, activity.selectedItemsLayout.getChildCount());
    }
}
