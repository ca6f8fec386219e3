/*
 * Tests the template editor MainEditActivity and its save path, using TemplateFixture.openEditor
 * to prepare a named template and open the editor with a photo count or a list of photos. It
 * covers slot images in the Lottie composition, an unreadable picture, replacing a slot through
 * ReplaceImageActivity and CropActivity, leaving SaveActivity early, failed ffmpeg runs, and
 * saving with no music or with the template's own music. The screens share static SharedState
 * (bitmaps, imagePaths, tempPath) and MainEditActivity.musicDuration, so each test opens its own
 * editor before reading them. Saved videos are inspected with TemplateFixture.probe.
 */
package zalneren.photovideomaker.videoeditor.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.creation.SharedState;
import zalneren.photovideomaker.videoeditor.CropImage.CropActivity;
import zalneren.photovideomaker.videoeditor.Gallery.ReplaceImageActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainEditActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The picture the animation draws in an image slot. */
    private static Bitmap slotImage(MainEditActivity activity, int slot) {
        // Reads the bitmap the LottieDrawable currently holds for asset id image_<slot>, so it
        // shows what the animation draws rather than what SharedState holds.
        return ((LottieDrawable) activity.lottieView.getDrawable()).getImageAsset("image_" + slot);
    }

    @Test
    public void downloadedTemplateShowsThePicksInItsSlots() throws Exception {
        ActivityController<MainEditActivity> editor = TemplateFixture.openEditor(context, "bday_1", 2);
        MainEditActivity activity = editor.get();
        assertTrue(new File(context.getFilesDir(), "bday_1/config.json").isFile());
        assertEquals(View.GONE, activity.loadingCard.getVisibility());
        // The picks follow TemplateFixture.ownImages entries in SharedState.bitmaps, so with 2
        // picks the list has own + 2 entries and the picks fill slots own and own + 1.
        int own = TemplateFixture.ownImages(context);
        assertEquals(own + 2, SharedState.bitmaps.size());
        Map<String, LottieImageAsset> assets = activity.lottieView.getComposition().getImages();
        for (int slot = own; slot < own + 2; slot++) {
            LottieImageAsset asset = assets.get("image_" + slot);
            // Each pick is sized to its slot's asset width and height.
            assertEquals(asset.getWidth(), SharedState.bitmaps.get(slot).getWidth());
            assertEquals(asset.getHeight(), SharedState.bitmaps.get(slot).getHeight());
            // The drawable must hold the very bitmap stored in SharedState, not a copy.
            assertSame(SharedState.bitmaps.get(slot), slotImage(activity, slot));
        }
        assertEquals(2, activity.imageRecycler.getAdapter().getItemCount());
        // musicDuration is in milliseconds: 2160 matches the 2.16 s silent track checked in the
        // no-music test.
        assertEquals(2160, MainEditActivity.musicDuration);

        // leaving the editor stops the progress updates and frees the music player
        MediaPlayer player = activity.player;
        assertTrue(activity.handler.hasCallbacks(activity.progressRunnable));
        // The player reference is taken before destroy so its state can be read afterwards; it
        // must reach END.
        editor.pause().stop().destroy();
        assertFalse(activity.handler.hasCallbacks(activity.progressRunnable));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void anUnreadablePictureKeepsItsSlot() throws Exception {
        File broken = new File(context.getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), new byte[] {1, 2, 3});
        // as on a device, undecodable data gives no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The broken file comes first, so it takes slot own and the real photo takes own + 1.
        MainEditActivity activity = TemplateFixture.openEditor(context, "bday_1", Arrays.asList(broken.getPath(), TemplateFixture.photos(context).get(0))).get();
        int own = TemplateFixture.ownImages(context);
        assertEquals(own + 2, SharedState.bitmaps.size());
        // The undecodable picture leaves a null in its slot instead of moving the next photo down.
        assertNull(SharedState.bitmaps.get(own));
        assertEquals(activity.lottieView.getComposition().getImages().get("image_" + (own + 1)).getWidth(), SharedState.bitmaps.get(own + 1).getWidth());
    }

    @Test
    public void replacePutsTheNewPictureInTheTappedSlot() throws Exception {
        ActivityController<MainEditActivity> editor = TemplateFixture.openEditor(context, "bday_1", 2);
        MainEditActivity activity = editor.get();
        // The second pick's slot, which the strip shows as row 1.
        int slot = TemplateFixture.ownImages(context) + 1;
        Bitmap before = SharedState.bitmaps.get(slot);
        // Tapping a strip row opens a dialog whose replace button starts ReplaceImageActivity.
        TemplateFixture.row(activity.imageRecycler, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.replace).performClick();
        Intent replace = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplaceImageActivity.class.getName(), replace.getComponent().getClassName());

        ReplaceImageActivity gallery = Robolectric.buildActivity(ReplaceImageActivity.class, replace).setup().get();
        TemplateFixture.row(gallery.bucketRecyclerView, 0).performClick();
        // No executor override in this test, so it waits for the photo list to become visible.
        TemplateFixture.await(() -> gallery.subRecyclerView.getVisibility() == View.VISIBLE);
        // The path at position 2 is recorded before it is tapped.
        String blue = gallery.images.get(2).path;
        TemplateFixture.row(gallery.subRecyclerView, 2).performClick();
        // The crop screen is read from the application's started activities, not the gallery's.
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // pos carries the strip row, 1, and imagePaths[1] already holds the new path before any
        // crop.
        assertEquals(1, crop.getIntExtra("pos", -1));
        assertEquals(blue, SharedState.imagePaths.get(1));

        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().visible().get();
        // Done finishes the crop and puts a new bitmap in the slot.
        cropActivity.doneButton.performClick();
        assertTrue(cropActivity.isFinishing());
        Bitmap after = SharedState.bitmaps.get(slot);
        assertNotSame(before, after);
        // The editor is paused and resumed before the checks, and after that the drawable must
        // hold the new bitmap at the slot's width.
        editor.pause().resume();
        assertEquals(activity.lottieView.getComposition().getImages().get("image_" + slot).getWidth(), after.getWidth());
        assertSame(after, slotImage(activity, slot));
    }

    /** Make video from the editor; returns the file VideoPlayer was started with. */
    private File save(MainEditActivity activity, String theme) throws Exception {
        // Make video starts SaveActivity; the save screen then runs until it starts VideoPlayer.
        activity.makeVideoButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), intent.getComponent().getClassName());
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, intent).setup().visible().get();
        TemplateFixture.await(() -> shadowOf(save).peekNextStartedActivity() != null);
        Intent player = shadowOf(save).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        // A positive frameRate and a whole-percent progress text such as "100%" show encoding ran.
        assertTrue(save.frameRate > 0);
        assertTrue(save.progressText.getText().toString().matches("\\d+%"));
        File video = new File(player.getStringExtra(Intent.EXTRA_TEXT));
        // The video must be in Downloads/<folder_name>, with a name that starts with the theme and
        // ends in .mp4.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getString(R.string.folder_name));
        assertEquals(folder, video.getParentFile());
        assertTrue(video.getName().startsWith(theme) && video.getName().endsWith(".mp4"));
        return video;
    }

    @Test
    public void aSaveScreenLeftBeforeEncodingStopsItsWork() throws Exception {
        TemplateFixture.openEditor(context, "bday_1", 2);
        // SaveActivity is built without extras after an editor has been opened, so it works from
        // the state the editor left behind.
        ActivityController<SaveActivity> controller = Robolectric.buildActivity(SaveActivity.class).setup();
        SaveActivity save = controller.get();
        // 100 ms of looper time lets encoding begin before the screen is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.pause().stop().destroy();
        // frameIndex is read after destroy; running the whole music length plus one more second
        // must not change it, and no output path may be set.
        int frames = save.frameIndex;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainEditActivity.musicDuration + 1000));
        assertEquals(frames, save.frameIndex);
        assertNull(save.outputPath);
    }

    /** Opens the save screen and waits until it closes on a failed ffmpeg run. */
    private static void failedSave() throws Exception {
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).setup().visible().get();
        // Waits until the save screen finishes itself; the toast must carry ffmpeg's failure text
        // and no player screen may start.
        TemplateFixture.await(save::isFinishing);
        assertTrue(save.isFinishing());
        assertEquals("Async command execution failed with returnCode=1.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(save).getNextStartedActivity());
    }

    @Test
    public void aFailedSaveClosesTheSaveScreenWithANotice() throws Exception {
        TemplateFixture.openEditor(context, "love_2", 3);
        // the template music is gone: the frames encode, adding the music fails
        new File(SharedState.tempPath).delete();
        failedSave();
        // ffmpeg fails on the frames
        System.setProperty("ffmpeg.path", "false");
        // The property is cleared in finally so later tests never see it, even when the check
        // fails.
        try {
            failedSave();
        } finally {
            System.clearProperty("ffmpeg.path");
        }
    }

    @Test
    public void saveWithNoMusicWritesAVideoOnlyMp4() throws Exception {
        MainEditActivity activity = TemplateFixture.openEditor(context, "bday_1", 2).get();
        // The music setting dialog's none option chooses no music.
        activity.musicSettingLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.none_lindialog).performClick();
        // Waits until 800 ms have passed since lastUpdateTime before confirming, the gap the
        // dialog's button needs.
        TemplateFixture.await(() -> SystemClock.elapsedRealtime() - activity.lastUpdateTime >= 800);
        dialog.findViewById(R.id.gotittxt).performClick();
        assertEquals("None", activity.musicNameText.getText().toString());
        assertEquals("", SharedState.tempPath);
        // the silent track, cut to the template music's length
        assertEquals(2.16, Double.parseDouble(TemplateFixture.probe(new File(context.getFilesDir(), "Music/blank"), "format=duration")), 0.15);
        // A lone stream of type video proves no audio was added.
        assertEquals("video", TemplateFixture.probe(save(activity, "bday_1"), "stream=codec_type"));
    }

    @Test
    public void saveWithDefaultMusicMuxesTheTemplateMusic() throws Exception {
        MainEditActivity activity = TemplateFixture.openEditor(context, "love_2", 3).get();
        // Default music is music.mp3 in the template's folder.
        assertEquals(new File(context.getFilesDir(), "love_2/music.mp3").getPath(), SharedState.tempPath);
        File video = save(activity, "love_2");
        // probe lists stream types separated by commas: video first, then audio.
        assertEquals(Arrays.asList("video", "audio"), Arrays.asList(TemplateFixture.probe(video, "stream=codec_type").split(",")));
        // as long as love_2's animation: 30 frames at 10 fps
        assertEquals(3.0, Double.parseDouble(TemplateFixture.probe(video, "format=duration")), 0.25);
    }
}
