/*
 * Tests Image_Pdf_Create_Activity, the arrange screen that receives paths under KEY_DATA_RESULT.
 * Deleting is refused once three paths remain, a long-press drag reorders them, and Convert either
 * starts Photo_to_video_main_Activity with the list as IMAGES or, when opened with IS_FROM_EDIT,
 * returns the list as its result. The paths are never read as files; each test only lays the list
 * out at 900 x 900 so holders and touch coordinates exist.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

@RunWith(RobolectricTestRunner.class)
public class Image_Pdf_Create_ActivityTest {

    /**
     * Opens the screen with four fixed paths, a to d, in that order; fromEdit adds IS_FROM_EDIT.
     */
    private static Image_Pdf_Create_Activity open(boolean fromEdit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Pdf_Create_Activity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg", "/p/c.jpg", "/p/d.jpg")));
        if (fromEdit) intent.putExtra("IS_FROM_EDIT", true);
        Image_Pdf_Create_Activity activity = Robolectric.buildActivity(Image_Pdf_Create_Activity.class, intent).setup().get();
        layout(activity.imageListRecycler);
        return activity;
    }

    private static void layout(RecyclerView list) {
        // Idling first lets posted adapter changes run, so the layout reflects the current list.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 900 x 900 pass gives every item real bounds, which the touch coordinates and
        // holder lookups rely on.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 900);
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Down time and event time are both now; the final 0 is the meta state.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatching to the list itself lets its touch handling follow the gesture as on a
        // device.
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void deleteIsRefusedAtThree() {
        Image_Pdf_Create_Activity activity = open(false);
        RecyclerView list = activity.imageListRecycler;
        // Deleting b from four leaves three, still in order: a, c, d.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteBtn).performClick();
        layout(list);
        assertEquals(Arrays.asList("/p/a.jpg", "/p/c.jpg", "/p/d.jpg"), activity.selectedImages);
        assertEquals(3, list.getAdapter().getItemCount());
        // At three, a further delete is refused: the size stays 3 and a toast explains why.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteBtn).performClick();
        assertEquals(3, activity.selectedImages.size());
        assertEquals("Maximum 3 Images is Compulsory...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDragReordersAndConvertSendsTheNewOrder() {
        Image_Pdf_Create_Activity activity = open(false);
        RecyclerView list = activity.imageListRecycler;
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        // The drag starts 10 pixels inside the first item and ends 20 pixels into the third, at
        // the same y.
        float x = first.getX() + 10, y = first.getY() + 10, toX = third.getX() + 20;
        // The DOWN comes before the long click, so the move events that follow have a start point.
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        first.findViewById(R.id.iv_photo).performLongClick();
        // the finger moves to the third photo in small steps, as a real drag does
        for (int step = 1; step <= 20; step++) {
            // Step 20 reaches toX exactly; laying out after each step lets moved items take their
            // new places before the next move.
            touch(list, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 20, y);
            layout(list);
        }
        touch(list, MotionEvent.ACTION_UP, toX, y);
        layout(list);
        // a is carried past b and c, so it lands third: b, c, a, d.
        assertEquals(Arrays.asList("/p/b.jpg", "/p/c.jpg", "/p/a.jpg", "/p/d.jpg"), activity.selectedImages);

        // Convert sends the reordered list, not the one the screen was opened with.
        activity.convertButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Photo_to_video_main_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("/p/b.jpg", "/p/c.jpg", "/p/a.jpg", "/p/d.jpg"), next.getStringArrayListExtra("IMAGES"));
    }

    @Test
    public void fromTheEditorConvertReturnsTheList() {
        Image_Pdf_Create_Activity activity = open(true);
        activity.convertButton.performClick();
        // With IS_FROM_EDIT, Convert finishes with RESULT_OK and all four paths under IMAGES
        // instead of opening a screen.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(4, shadowOf(activity).getResultIntent().getStringArrayListExtra("IMAGES").size());
    }
}
