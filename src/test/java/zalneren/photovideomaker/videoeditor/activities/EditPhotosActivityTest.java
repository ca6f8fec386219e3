/*
 * Robolectric tests of the photo-ordering screen, each started with four paths, a to d, in the
 * IMAGES extra. One test drags the first row down with a long press and small moves, then deletes
 * the moved photo. Another puts in an adapter that records taps, to check the reported indexes
 * after a swipe removal. The third covers delete confirmation, the three-photo floor, adding from
 * the gallery, and passing the final order on. Rows are laid out by hand before each lookup so the
 * row asked for has a view holder.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.adapters.EditImageAdapter;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

@RunWith(RobolectricTestRunner.class)
public class EditPhotosActivityTest {

    /**
     * Runs everything queued on the paused main looper at the current fake time, such as adapter
     * updates and dialog dismissals.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending adapter changes are applied, then lays out at 600 x 2000 so the row
     * at position is bound. The drag calls it after each step so rows are laid out again as items
     * move.
     */
    private static View row(EditPhotosActivity activity, int position) {
        idle();
        activity.photoList.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.photoList.layout(0, 0, 600, 2000);
        return activity.photoList.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Sends one single-pointer event at x, y, with down time and event time both set to now,
     * straight to the list. The event is recycled afterwards because obtain takes it from a shared
     * pool.
     */
    private static void touch(EditPhotosActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.photoList.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void longPressDragMovesAPhoto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotosActivity.class)
                .putStringArrayListExtra("IMAGES", new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg", "/p/c.jpg", "/p/d.jpg")));
        EditPhotosActivity activity = Robolectric.buildActivity(EditPhotosActivity.class, intent).setup().get();
        // The start point is 10 px inside row 0 and the target is 20 px inside row 2, so the drop
        // lands over the third photo.
        float x = row(activity, 0).getX() + 10, y = row(activity, 0).getY() + 10, toY = row(activity, 2).getY() + 20;
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        // Holding the finger down for one second of fake time passes the long-press timeout, which
        // starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the finger moves to the third photo in small steps, as a real drag does
        for (int step = 1; step <= 20; step++) {
            // Twenty equal steps: at step 10 the finger is halfway, at y + (toY - y) / 2.
            touch(activity, MotionEvent.ACTION_MOVE, x, y + (toY - y) * step / 20);
            row(activity, 0);
        }
        touch(activity, MotionEvent.ACTION_UP, x, toY);
        idle();
        // Moving a to index 2 shifts b and c up by one.
        assertEquals(Arrays.asList("/p/b.jpg", "/p/c.jpg", "/p/a.jpg", "/p/d.jpg"), activity.selectedImages);
        // the moved photo's delete button removes that photo, not the one at its old index
        row(activity, 2).findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete acts on the row's current item, so a goes and d keeps its place.
        idle();
        assertEquals(Arrays.asList("/p/b.jpg", "/p/c.jpg", "/p/d.jpg"), activity.selectedImages);
    }

    @Test
    public void rowsBelowASwipedPhotoReportTheirNewIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotosActivity.class)
                .putStringArrayListExtra("IMAGES", new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg", "/p/c.jpg", "/p/d.jpg")));
        EditPhotosActivity activity = Robolectric.buildActivity(EditPhotosActivity.class, intent).setup().get();
        List<Integer> taps = new ArrayList<>();
        // A new adapter over the same list adds each tapped index to taps; the last argument is
        // passed as null.
        EditImageAdapter adapter = new EditImageAdapter(activity, activity.selectedImages, taps::add, null);
        activity.photoList.setAdapter(adapter);
        // All four rows are bound before the removal, so d's row was bound while it sat at index
        // 3.
        row(activity, 3);
        adapter.onItemDismiss(0);
        // After a is dismissed, row 2 shows d, and the tap must report 2, not the 3 it was bound
        // with.
        row(activity, 2).performClick();
        assertEquals(Arrays.asList(2), taps);
    }

    @Test
    public void deleteAddMoreAndDone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotosActivity.class)
                .putStringArrayListExtra("IMAGES", new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg", "/p/c.jpg", "/p/d.jpg")));
        EditPhotosActivity activity = Robolectric.buildActivity(EditPhotosActivity.class, intent).setup().get();

        // Row 1 is b, and the positive button confirms its removal, leaving three photos.
        row(activity, 1).findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("/p/a.jpg", "/p/c.jpg", "/p/d.jpg"), activity.selectedImages);
        // at three photos the dialog only says no
        row(activity, 0).findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the positive button here removes nothing, so the count stays 3.
        assertEquals(3, activity.selectedImages.size());

        // Add more opens the gallery with key 1. A RESULT_OK reply carrying one path appends e at
        // index 3.
        activity.addMoreButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("key", 0));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("IMAGES", new ArrayList<>(Arrays.asList("/p/e.jpg"))));
        // Lays out through position 3 so the appended row is bound before the count is read.
        row(activity, 3);
        assertEquals(4, activity.photoList.getAdapter().getItemCount());

        // Done passes the current order, including the added photo, to
        // Photo_to_video_main_Activity in IMAGES.
        activity.doneButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Photo_to_video_main_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("/p/a.jpg", "/p/c.jpg", "/p/d.jpg", "/p/e.jpg"), next.getStringArrayListExtra("IMAGES"));
    }
}
