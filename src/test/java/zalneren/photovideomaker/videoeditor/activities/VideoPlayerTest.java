/*
 * Robolectric checks of VideoPlayer, which plays the file whose path arrives as Intent.EXTRA_TEXT.
 * player() writes a short clip into the public Movies/PhotoVideoMovie folder and sets up the
 * activity. loaded() then waits until the player, working on its own thread, knows the clip's
 * duration. The tests cover the duration labels, tap to play and pause, a seek bar that stops
 * updating while the activity is stopped, sharing through the media scanner, and the home button.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.exoplayer2.C;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import editor.WhatsappShareScanListener;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private static ActivityController<VideoPlayer> player() throws Exception {
        // The tests below expect this clip to last about 1000 ms. It goes in the same
        // Movies/PhotoVideoMovie folder where saved movies appear.
        File video = CreationsTest.clip(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PhotoVideoMovie"), "clip.mp4", 1_000_000L);
        Intent intent = new Intent().putExtra(Intent.EXTRA_TEXT, video.getAbsolutePath());
        // setup() runs create, start and resume, so the activity's player exists once this
        // returns.
        return Robolectric.buildActivity(VideoPlayer.class, intent).setup();
    }

    private static VideoPlayer open() throws Exception {
        return player().get();
    }

    private static void tap(VideoPlayer activity) {
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make one tap on the player view.
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.playerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Past the double-tap window, so the next tap is a single one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static VideoPlayer loaded(VideoPlayer activity) throws Exception {
        // The clip is read on the player's own thread.
        for (int i = 0; i < 100 && activity.player.getDuration() == C.TIME_UNSET; i++) {
            Thread.sleep(50);
            // Idling each round lets player events posted to the main thread reach the activity.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 20 ms more of looper time lets label and seek-bar updates posted after loading run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return activity;
    }

    @Test
    public void showsTheClipDurationAndTapTogglesPlay() throws Exception {
        VideoPlayer activity = loaded(open());
        // The duration must be within 100 ms of 1000. The right label shows it as 00:01 and the
        // left label the start position.
        assertEquals(1000, activity.player.getDuration(), 100);
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.right_pointer)).getText().toString());
        assertEquals("00:00", ((TextView) activity.findViewById(R.id.left_pointer)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.path)).getText().toString().endsWith("clip.mp4"));

        // The clip opens paused; each single tap flips play-when-ready.
        assertFalse(activity.player.getPlayWhenReady());
        tap(activity);
        assertTrue(activity.player.getPlayWhenReady());
        tap(activity);
        assertFalse(activity.player.getPlayWhenReady());
    }

    @Test
    public void theBarRestsWhileTheScreenIsHidden() throws Exception {
        ActivityController<VideoPlayer> controller = player();
        VideoPlayer activity = loaded(controller.get());
        // pause().stop() hides the screen, so a seek to 500 ms made then must leave the bar at 0.
        // Only after restart().resume() may the bar catch up to 500.
        controller.pause().stop();
        activity.player.seekTo(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(0, activity.seekBar.getProgress());
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        assertEquals(500, activity.seekBar.getProgress());
    }

    @Test
    public void shareScansTheFileAndSaysWhenTheAppIsMissing() throws Exception {
        VideoPlayer activity = open();
        activity.findViewById(R.id.whtsapp_share).performClick();
        // The share click must hand the video path to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(activity.videoPath));

        // Robolectric's scanner records the path only; the scan's completion is delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new WhatsappShareScanListener(activity).onScanCompleted(activity.videoPath, Uri.parse("content://media/external/video/media/7"));
        shadowOf(Looper.getMainLooper()).idle();
        // The listener reports the failed start as this toast.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeGoesToTheStartScreen() throws Exception {
        VideoPlayer activity = open();
        // Home must start Start_Activity.
        activity.findViewById(R.id.home).performClick();
        assertEquals(Start_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
