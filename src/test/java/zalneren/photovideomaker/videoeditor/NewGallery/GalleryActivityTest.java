/*
 * Tests the newer GalleryActivity picker against 18 seeded MediaStore images: the album list and
 * grid, the grid's place between header and strip, the selection cap from Image_Count, Done
 * leading to the arrange screen, and the key extra that keeps one pick and returns it.
 * insertImages also serves the older gallery's test, so it reinstalls FakeMediaStore itself and
 * returns the paths newest first, the order the grid shows. AsyncTasks run inline and every tap is
 * followed by a looper idle, so state has settled before each assertion.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import zalneren.photovideomaker.videoeditor.FakeMediaStore;
import zalneren.photovideomaker.videoeditor.Gallery.Image_Pdf_Create_Activity;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /** Paths of the inserted images, newest first (the grid's order). */
    private List<String> newest;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work inline so media loading ends inside setup and each tap.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        newest = insertImages();
    }

    /**
     * Writes 18 PNG files and inserts them into MediaStore: 12 in Camera, 6 in Trips, the last one
     * of 20 KB or less. Returns the paths of the larger ones, newest first.
     */
    public static List<String> insertImages() throws Exception {
        List<String> newest = new ArrayList<>();
        FakeMediaStore.install();
        Context context = RuntimeEnvironment.getApplication();
        // 12 photos in Camera, 5 in Trips, and one of 20 KB or less that the grid skips
        for (int i = 0; i < 18; i++) {
            String bucket = i < 12 ? "Camera" : "Trips";
            // Each file goes to <filesDir>/<bucket>/img<i>.png, e.g. <filesDir>/Trips/img13.png.
            File file = new File(context.getFilesDir(), bucket + "/img" + i + ".png");
            file.getParentFile().mkdirs();
            // Image 17 is 16 x 16 and the rest are 120 x 120: random pixels barely compress, so
            // 120 x 120 carries about 43,200 bytes of colour, well over 20 KB, while 16 x 16
            // carries at most 768.
            int side = i == 17 ? 16 : 120;
            BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
            // Seeding with i gives each image the same pixels on every run and different pixels
            // from the others.
            Random random = new Random(i);
            for (int p = 0; p < side * side; p++) image.setRGB(p % side, p / side, random.nextInt());
            ImageIO.write(image, "png", file);
            ContentValues values = new ContentValues();
            values.put("_data", file.getPath());
            // Unlike addImage, the size is the file's real length, which is what makes image 17
            // small.
            values.put("_size", file.length());
            values.put("bucket_id", String.valueOf(bucket.hashCode()));
            values.put("bucket_display_name", bucket);
            values.put("mime_type", "image/png");
            values.put("title", "img" + i);
            // Dates equal the loop index, so a higher i is newer and a DESC sort on these columns
            // lists img17, then img16 and so on.
            values.put("date_added", i);
            values.put("date_modified", i);
            values.put("datetaken", i);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Inserting at 0 builds newest-first order: after the loop newest.get(0) is img16 and
            // newest.get(16) is img0, with img17 left out.
            if (i != 17) newest.add(0, file.getPath());
        }
        return newest;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GalleryActivity open(Intent intent) {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each tap idles the looper so the selection has settled before the next tap.
     */
    private static void tap(GalleryActivity activity, int position) {
        row(activity.imageRecyclerView, position).performClick();
        idle();
    }

    /**
     * Image_Count sets the most images the picker accepts.
     */
    private static Intent picker(int count) {
        return new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("Image_Count", count);
    }

    @Test
    public void albumsAndGridShowTheImages() {
        GalleryActivity activity = open(picker(15));
        // The title counts all 18 rows while the grid shows 17, leaving out the small image; the
        // albums are All Images, Camera and Trips.
        assertEquals("All Images(18)", activity.appNameTv.getText().toString());
        assertEquals(3, activity.albumRecyclerView.getAdapter().getItemCount());
        assertEquals(17, activity.imageAdapter.getItemCount());
        assertEquals(newest.get(0), activity.imageAdapter.images.get(0).path);

        // Tapping the title opens the album panel; picking an album closes it again.
        activity.appNameTv.performClick();
        assertEquals(View.VISIBLE, activity.relativeLayout.getVisibility());
        View trips = row(activity.albumRecyclerView, 1);
        assertEquals("Trips", ((android.widget.TextView) trips.findViewById(R.id.imgname)).getText().toString());
        trips.performClick();
        idle();
        assertEquals(View.GONE, activity.relativeLayout.getVisibility());
        // Trips counts 6 in its title but shows 5; it holds img16, the newest kept image overall,
        // so its first item is newest.get(0).
        assertEquals("Trips(6)", activity.appNameTv.getText().toString());
        assertEquals(5, activity.imageAdapter.getItemCount());
        assertEquals(newest.get(0), activity.imageAdapter.images.get(0).path);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void gridFillsTheScreenBetweenHeaderAndStripWithNoBanner() {
        // visible() attaches the window so views get real bounds at the configured 360 x 640 dp.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, picker(15)).setup().visible().get();
        idle();
        // With the banner gone, the grid must span exactly from the header's bottom to the strip's
        // top, and the strip must end at its parent's bottom.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_bottom1).getVisibility());
        View grid = activity.imageRecyclerView;
        View strip = activity.findViewById(R.id.layoutBottom);
        assertEquals(activity.findViewById(R.id.header).getBottom(), grid.getTop());
        assertEquals(strip.getTop(), grid.getBottom());
        assertTrue(grid.getHeight() > 0);
        assertEquals(((View) strip.getParent()).getHeight(), strip.getBottom());
    }

    @Test
    public void tapsRespectTheCapAndTheStripRemoves() {
        GalleryActivity activity = open(picker(15));
        // Sixteen taps against a cap of 15: the last is refused with a toast, and the first row
        // shows its img_click mark.
        for (int i = 0; i < 16; i++) tap(activity, i);
        assertEquals(15, activity.selectedPaths.size());
        assertEquals("Sorry No More Selected", ShadowToast.getTextOfLatestToast());
        assertEquals("(15/15)", activity.selectedImageTv.getText().toString());
        assertEquals(View.VISIBLE, row(activity.imageRecyclerView, 0).findViewById(R.id.img_click).getVisibility());

        // With the cap reached, tapping a selected image still deselects it.
        tap(activity, 0);
        assertEquals(14, activity.selectedPaths.size());
        assertTrue(!activity.selectedPaths.contains(newest.get(0)));

        // Closing the first strip item removes newest.get(1), the earliest remaining pick, so
        // newest.get(2) moves to the front.
        row(activity.selectedImageRecyclerView, 0).findViewById(R.id.imageView_close).performClick();
        assertEquals(13, activity.selectedPaths.size());
        assertEquals(newest.get(2), activity.selectedPaths.get(0));
        assertEquals("(13/15)", activity.selectedImageTv.getText().toString());

        // any other cap: a second tap deselects, and the cap is the count asked for
        activity = open(picker(5));
        tap(activity, 0);
        tap(activity, 0);
        // Taps 1 to 6 try six picks against a cap of 5, so position 6 is refused and the picks are
        // newest.get(1) to newest.get(5).
        for (int i = 1; i < 7; i++) tap(activity, i);
        assertEquals(newest.subList(1, 6), activity.selectedPaths);
        assertEquals("(5/5)", activity.selectedImageTv.getText().toString());
    }

    @Test
    public void doneOpensArrangeWithThePickInOrder() {
        GalleryActivity activity = open(picker(15));
        // Done with nothing picked only shows a toast.
        activity.doneTv.performClick();
        assertEquals("Please select images", ShadowToast.getTextOfLatestToast());
        // Picks keep tap order, not grid order: 4, 1, 7 are sent in that order.
        tap(activity, 4);
        tap(activity, 1);
        tap(activity, 7);
        activity.doneTv.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Image_Pdf_Create_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(newest.get(4), newest.get(1), newest.get(7)), next.getStringArrayListExtra("KEY_DATA_RESULT"));
    }

    @Test
    public void addMorePicksOneAndReturnsIt() {
        // With key set to 1, a new tap replaces the previous pick, so only one image is ever held.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("key", 1);
        GalleryActivity activity = open(intent);
        tap(activity, 2);
        tap(activity, 5);
        assertEquals(Arrays.asList(newest.get(5)), activity.selectedPaths);
        // In this mode Done finishes with RESULT_OK and the pick under IMAGES instead of opening a
        // screen.
        activity.doneTv.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(newest.get(5)), shadowOf(activity).getResultIntent().getStringArrayListExtra("IMAGES"));
    }
}
