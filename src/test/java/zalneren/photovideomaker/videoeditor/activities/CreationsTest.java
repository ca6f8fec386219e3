/*
 * Robolectric tests of the creations screen's two tabs: the library, read from
 * Movies/PhotoVideoMovie, and the status tab, read from Downloads/PhotoVideoMaker. Each test puts
 * copies of a test clip with chosen modification times into these folders. It then opens the
 * activity on a tab, finds that tab's fragment, lays out the list by hand, and taps rows, buttons
 * and dialogs. The checks cover newest-first order, skipping non-video files, opening the player,
 * confirming before a delete, and the prompts shown for empty folders. One-second waits keep each
 * tap clear of the tap guard.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.creation.LibraryFragment;
import app.creation.VideoListFragment;
import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /**
     * Library folder, an app subfolder of the public Movies directory.
     */
    static File movies() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PhotoVideoMovie");
    }

    /**
     * Status folder, an app subfolder of the public Downloads directory.
     */
    static File downloads() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhotoVideoMaker");
    }

    /** Copies the short test clip (1 s, 64x64) to dir/name, dated modified. */
    static File clip(File dir, String name, long modified) throws Exception {
        // Creates the folder if needed. setLastModified then sets the sort order the screens use,
        // with a larger value meaning newer.
        dir.mkdirs();
        File f = new File(dir, name);
        try (InputStream in = CreationsTest.class.getResourceAsStream("/clip.mp4")) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        f.setLastModified(modified);
        return f;
    }

    /**
     * Advances the paused main looper by one second of fake time, so queued work runs and
     * time-based checks see that time has passed.
     */
    private static void idle() {
        // Past the 800 ms tap guard of the lists and dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds and resumes the activity, then moves the pager without animation to tab 0 (library)
     * or 1 (status). Idling lets that tab's fragment be created and the next tap be accepted.
     */
    private static Main_Creation_Activity open(int tab) {
        Main_Creation_Activity activity = Robolectric.buildActivity(Main_Creation_Activity.class).setup().get();
        activity.viewPager.setCurrentItem(tab, false);
        idle();
        return activity;
    }

    /**
     * Measures and lays out at 1000 x 3000 so the first rows are bound;
     * findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * Returns the first fragment of the given type and fails the test instead of returning null
     * when none is attached.
     */
    private static <T> T fragment(Main_Creation_Activity activity, Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void libraryListsNewestFirstAndTapOpensThePlayer() throws Exception {
        // Times of 1,000,000 and 2,000,000 ms make new.mp4 the newer clip. notes.txt is newest of
        // all but must be left out, so the list holds 2 entries.
        File old = clip(movies(), "old.mp4", 1_000_000L);
        File recent = clip(movies(), "new.mp4", 2_000_000L);
        clip(movies(), "notes.txt", 3_000_000L);

        Main_Creation_Activity activity = open(0);
        assertEquals("Photo To Video", activity.tabLayout.getTabAt(0).getText().toString());
        LibraryFragment library = fragment(activity, LibraryFragment.class);
        assertEquals(2, library.videoFiles.size());
        assertEquals(recent, library.videoFiles.get(0));
        assertEquals(old, library.videoFiles.get(1));
        // The pager's way of dropping and rebuilding a page's view keeps the fragment.
        activity.getSupportFragmentManager().beginTransaction().detach(library).commitNow();
        // After detach and attach the fragment's view is rebuilt, and the list must still hold
        // exactly 2 files, with none dropped or doubled.
        activity.getSupportFragmentManager().beginTransaction().attach(library).commitNow();
        assertEquals(2, library.videoFiles.size());

        // Position 0 is the newest clip, and its absolute path is passed to the player in
        // EXTRA_TEXT.
        laidOut(library.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(recent.getAbsolutePath(), started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void libraryDeleteAsksThenRemovesFileAndRow() throws Exception {
        File old = clip(movies(), "old.mp4", 1_000_000L);
        File recent = clip(movies(), "new.mp4", 2_000_000L);
        Main_Creation_Activity activity = open(0);
        LibraryFragment library = fragment(activity, LibraryFragment.class);
        RecyclerView list = laidOut(library.recyclerView);

        // Row 1 is old.mp4. Answering notxt must close the dialog and leave both the file and the
        // list alone.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.notxt).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(old.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        // Waiting around the second delete tap keeps the guard from swallowing it.
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        idle();
        // yestxt confirms the delete: old.mp4 leaves the disk and the list, and recent stays at
        // index 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.yestxt).performClick();
        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(recent, library.videoFiles.get(0));
    }

    @Test
    public void statusTabListsNewestFirstAndDeletes() throws Exception {
        // The larger modification time puts PhotoVideoMaker2000 ahead of PhotoVideoMaker1000.
        File first = clip(downloads(), "PhotoVideoMaker1000.mp4", 1_000_000L);
        File second = clip(downloads(), "PhotoVideoMaker2000.mp4", 2_000_000L);
        Main_Creation_Activity activity = open(1);
        assertEquals("Status Maker", activity.tabLayout.getTabAt(1).getText().toString());
        VideoListFragment status = fragment(activity, VideoListFragment.class);
        // videoList is static, so the order is read from the class rather than from the fragment
        // instance.
        assertEquals(second.getPath(), VideoListFragment.videoList.get(0));
        assertEquals(first.getPath(), VideoListFragment.videoList.get(1));
        RecyclerView list = laidOut(status.recyclerView);

        // The play button on row 1 starts a player with the older clip's path in EXTRA_TEXT.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.play).performClick();
        assertEquals(first.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yestxt).performClick();
        assertFalse(second.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(first.getPath(), VideoListFragment.videoList.get(0));

        // The folder is gone when the screen comes back.
        first.delete();
        // File.delete removes only an empty directory, which is why the last clip is deleted just
        // before this.
        downloads().delete();
        // Capping the fragment at STARTED pauses it, and lifting the cap to RESUMED resumes it, so
        // the check below sees what it shows after coming back.
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(status, Lifecycle.State.STARTED).commitNow();
        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(status, Lifecycle.State.RESUMED).commitNow();
        assertEquals(View.VISIBLE, status.emptyLayout.getVisibility());
    }

    @Test
    public void emptyFoldersOfferToMakeAVideo() {
        // No clips are seeded, so the library shows its empty view. Its make-video button opens
        // the gallery with 15 in Image_Count.
        Main_Creation_Activity activity = open(0);
        LibraryFragment library = fragment(activity, LibraryFragment.class);
        assertEquals(View.VISIBLE, library.emptyView.getVisibility());
        library.rootView.findViewById(R.id.makevideo).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(15, gallery.getIntExtra("Image_Count", 0));

        // The status folder exists but is empty, which must also show the empty layout. Its button
        // starts HomeActivity and finishes this screen.
        downloads().mkdirs();
        activity.viewPager.setCurrentItem(1, false);
        idle();
        VideoListFragment status = fragment(activity, VideoListFragment.class);
        assertEquals(View.VISIBLE, status.emptyLayout.getVisibility());
        status.makeVideoButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
