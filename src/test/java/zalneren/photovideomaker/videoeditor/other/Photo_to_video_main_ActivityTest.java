/*
 * Robolectric checks of the photo-to-video editor. Photos are written as small JPEGs and passed in
 * the IMAGES extra. The activity builds a SlideShow that the static MovieMaker.player holds along
 * with its state. The helpers poll that shared player, comparing movie objects by identity to tell
 * when a rebuild has finished. The tests cover the movie length for transition and time choices,
 * effect and frame rows setting or clearing the renderer's filter and frame picture, song picking
 * and deleting through MusicActivity, and photo replacement through Image_Pdf_Create_Activity or a
 * pick result. They also cover saving a file that ffprobe must find with video, audio and the
 * preview's length.
 */
package zalneren.photovideomaker.videoeditor.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.photoeditor.video.ArrowSprite;
import player.MoviePlayer;
import slideshow.SlideShow;
import util.SlideshowUtils;
import video.MovieMaker;
import zalneren.photovideomaker.videoeditor.Gallery.Image_Pdf_Create_Activity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.MusicActivity;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;
import zalneren.photovideomaker.videoeditor.models.DefaultSongModel;

@RunWith(RobolectricTestRunner.class)
public class Photo_to_video_main_ActivityTest {

    /**
     * Each photo is a 64×48 opaque flat colour, i × 0x304050 with full alpha, so photo1 is
     * 0xff304050. Files are named photoN.jpg in the files directory, so a later call reuses and
     * overwrites the same names.
     */
    private static ArrayList<String> photos(int n) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        File dir = ApplicationProvider.getApplicationContext().getFilesDir();
        for (int i = 0; i < n; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff000000 | (i * 0x304050));
            File file = new File(dir, "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /**
     * Polls in real time, idling the main looper and sleeping 20 ms between checks, so work on
     * other threads can progress and its posted results run. It fails with "timed out" once the
     * given seconds have passed.
     */
    private static void waitFor(BooleanSupplier condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the editor on n photos and waits until the preview plays. */
    private static Photo_to_video_main_Activity open(int n) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Photo_to_video_main_Activity.class)
                .putExtra("IMAGES", photos(n));
        Photo_to_video_main_Activity activity = Robolectric.buildActivity(Photo_to_video_main_Activity.class, intent).setup().get();
        // Up to 20 s for the first preview to reach STATE_PLAYING.
        waitFor(() -> MovieMaker.player.state == MoviePlayer.STATE_PLAYING, 20);
        return activity;
    }

    /** Taps row position of a tab page's list (its cell). */
    private static void tap(RecyclerView list, int position) throws Exception {
        // Only laid-out rows have a view holder, so the list is scrolled first and the holder
        // awaited before its cell is clicked.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 10);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cell).performClick();
    }

    /** Taps row position of a tab page's list and waits until the rebuilt movie plays. */
    private static int tapAndRebuild(RecyclerView list, int position) throws Exception {
        // The movie from before the tap is kept so the wait can tell a new SlideShow object from
        // the old one. The returned duration is in ms.
        SlideShow before = MovieMaker.player.movie;
        tap(list, position);
        waitFor(() -> MovieMaker.player.movie != before && MovieMaker.player.state == MoviePlayer.STATE_PLAYING, 20);
        return MovieMaker.player.movie.duration;
    }

    @Test
    public void movieLengthFollowsPhotosTransitionAndTime() throws Exception {
        // LeftRight at 2 s: each photo 2000 ms, each move between two photos 1800 ms.
        Photo_to_video_main_Activity three = open(3);
        // 3 photos with 2 moves: 6000 + 3600 = 9600 ms.
        assertEquals(3 * 2000 + 2 * 1800, MovieMaker.player.movie.duration);
        // The default song is the first of SlideshowUtils.songIds, written to the cache directory
        // and used as the audio.
        File song = new File(three.getCacheDir(), "PHOTO_VIDEO_MAKER" + SlideshowUtils.songIds[0] + ".mp3");
        assertTrue(song.length() > 0);
        assertEquals(Uri.fromFile(song), three.movieMaker.audio);

        Photo_to_video_main_Activity activity = open(5);
        // 5 photos with 4 moves: 10000 + 7200 = 17200 ms.
        assertEquals(5 * 2000 + 4 * 1800, activity.movieMaker.renderer.movie.duration);
        // Scale: 2000 ms a photo, then the 1000 ms blur-out; then 1 s a photo.
        RecyclerView transitions = activity.findViewById(R.id.transition_rv);
        // Window: the edge line swept from x = 2.1 by -1.1 keeps its edges centred on x = 1
        assertEquals(500 + 5 * 2000 + 1000, tapAndRebuild(transitions, 2));
        // Row 2 gave 500 + 5 × 2000 + 1000 = 11500 ms. Its segment 1 is the sweeping edge, and
        // drawing a 64×64 frame at 1500 ms updates the edges, whose midpoint must then be 1 within
        // 1e-4.
        ArrowSprite edge = (ArrowSprite) MovieMaker.player.movie.segments.get(1);
        activity.movieMaker.renderer.drawFrame(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)), 64, 64, 1500);
        assertEquals(1f, (edge.leftEdge + edge.rightEdge) / 2, 1e-4f);
        // Row 6 gives 5 × 2000 + 1000 = 11000 ms and becomes the only selected transition; row 0
        // loses its mark.
        assertEquals(5 * 2000 + 1000, tapAndRebuild(transitions, 6));
        assertTrue(activity.transitionItems.get(6).selected);
        assertTrue(!activity.transitionItems.get(0).selected);
        RecyclerView times = activity.findViewById(R.id.time_rv);
        // Time row 0 is 1 s a photo: 5000 plus the 1000 ms ending gives 6000 ms, so the transition
        // choice survives a time change.
        assertEquals(5 * 1000 + 1000, tapAndRebuild(times, 0));
    }

    @Test
    public void effectAndFrameTabsChangeThePicture() throws Exception {
        Photo_to_video_main_Activity activity = open(3);
        RecyclerView effects = activity.findViewById(R.id.effectsRv);
        // Effect row 1 sets a renderer filter and moves the selection; row 0 clears it, as frame
        // row 0 clears the frame picture below.
        tap(effects, 1);
        assertNotNull(activity.movieMaker.renderer.filter);
        assertTrue(activity.effectItems.get(1).selected && !activity.effectItems.get(0).selected);
        tap(effects, 0);
        assertNull(activity.movieMaker.renderer.filter);

        RecyclerView frames = activity.findViewById(R.id.frameRv);
        tap(frames, 1);
        assertNotNull(activity.movieMaker.renderer.framePicture);
        tap(frames, 0);
        assertNull(activity.movieMaker.renderer.framePicture);
    }

    @Test
    public void musicTabPicksAndDeletesTheSong() throws Exception {
        Photo_to_video_main_Activity activity = open(3);
        activity.findViewById(R.id.change_song_btn).performClick();
        // The song button must start MusicActivity for a result under songRequestCode, passing the
        // 5 default songs in MODEL.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(activity.songRequestCode, request.requestCode);
        ArrayList<DefaultSongModel> songs = (ArrayList<DefaultSongModel>) request.intent.getSerializableExtra("MODEL");
        assertEquals(5, songs.size());

        // Returning the third song switches the audio to its file in the cache directory and shows
        // its name in the song row.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("MODEL", songs.get(2)));
        assertEquals(Uri.fromFile(new File(activity.getCacheDir(), songs.get(2).getPath())), activity.movieMaker.audio);
        assertEquals("Default Music 3", ((TextView) activity.findViewById(R.id.current_song_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.current_song_layout).getVisibility());

        // Delete leaves an empty audio Uri and makes the song row INVISIBLE, which keeps its space
        // in the layout.
        activity.findViewById(R.id.delete_btn).performClick();
        assertEquals("", activity.movieMaker.audio.toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.current_song_layout).getVisibility());
    }

    @Test
    public void editPhotoTabReplacesThePhotos() throws Exception {
        Photo_to_video_main_Activity activity = open(3);
        // Tab 5 opens Image_Pdf_Create_Activity with the current 3 photos for editing.
        activity.tabLayout.getTabAt(5).select();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Image_Pdf_Create_Activity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(3, request.intent.getStringArrayListExtra("IMAGES").size());

        SlideShow before = MovieMaker.player.movie;
        // A 4-photo result rebuilds the movie: 4 × 2000 + 3 × 1800 = 13400 ms, shown as 00:13.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("IMAGES", photos(4)));
        waitFor(() -> MovieMaker.player.movie != before && MovieMaker.player.state == MoviePlayer.STATE_PLAYING, 20);
        assertEquals(4, MovieMaker.player.movie.list.count());
        assertEquals("00:13", ((TextView) activity.findViewById(R.id.totalDurationTv)).getText().toString());

        // a pick result's photos replace the list
        ArrayList<String> picked = photos(2);
        // A result under pickRequestCode is passed straight to onActivityResult. Its list must
        // become imagesLis, and the preview must play again with 2 photos.
        activity.onActivityResult(activity.pickRequestCode, Activity.RESULT_OK, new Intent().putExtra("IMAGES", picked));
        assertEquals(picked, activity.imagesLis);
        waitFor(() -> MovieMaker.player.movie.list.count() == 2 && MovieMaker.player.state == MoviePlayer.STATE_PLAYING, 20);
    }

    @Test
    public void saveWritesTheMovieWithMusicAndOpensThePlayer() throws Exception {
        Photo_to_video_main_Activity activity = open(3);
        int duration = MovieMaker.player.movie.duration;
        // Saving may take long, hence up to 120 s for VideoPlayer to be started with the file's
        // path in EXTRA_TEXT.
        activity.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 120);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), started.getComponent().getClassName());
        File video = new File(started.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PhotoVideoMovie"), video.getParentFile());

        // ffprobe must be on the PATH. It prints codec_type lines for the streams and the format
        // duration in seconds as plain CSV, and the test takes the last line as the duration.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", video.getPath()).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                out.append(line).append('\n');
            }
        }
        // The output is read to the end before waitFor, so a full pipe cannot stall the process.
        probe.waitFor();
        String report = out.toString();
        assertTrue(report, report.contains("video") && report.contains("audio"));
        // The last line must match the preview's duration within 0.3 s; for 3 photos that is 9600
        // ms against about 9.6 s.
        double seconds = Double.parseDouble(report.trim().substring(report.trim().lastIndexOf('\n') + 1));
        assertEquals(duration / 1000.0, seconds, 0.3);
    }
}
