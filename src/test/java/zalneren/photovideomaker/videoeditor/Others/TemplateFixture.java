package zalneren.photovideomaker.videoeditor.Others;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.creation.SharedState;
import contentserver.ContentServer;
import zalneren.photovideomaker.videoeditor.FakeMediaStore;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

/** The template flow's common start: device photos, a template from the content stand-in, the editor. */
public final class TemplateFixture {
    /** Three photos (Camera: red, green; Trips: blue), newest first. */
    public static List<String> photos(Context context) throws Exception {
        FakeMediaStore.install();
        String red = FakeMediaStore.addImage(context, "Camera", "red", 60, 80, 0xff0000, 3);
        String green = FakeMediaStore.addImage(context, "Camera", "green", 80, 60, 0x00ff00, 2);
        String blue = FakeMediaStore.addImage(context, "Trips", "blue", 50, 50, 0x0000ff, 1);
        return Arrays.asList(red, green, blue);
    }

    /** Lays the list out 900 x 3000 and returns the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper in steps of 50 ms until done says so (at most 60 s of real time). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Opens the editor on template theme with the first n photos picked; returns once it is ready. */
    public static ActivityController<MainEditActivity> openEditor(Context context, String theme, int n) throws Exception {
        return openEditor(context, theme, photos(context).subList(0, n));
    }

    /** Opens the editor on template theme with these pictures picked; returns once it is ready. */
    public static ActivityController<MainEditActivity> openEditor(Context context, String theme, List<String> picks) throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the player reports the length of the template's music, as on a device
        int musicMs = (int) (1000 * Double.parseDouble(probe(new File("stubs/contentserver/data/templates/" + theme + "/music.mp3"), "format=duration")));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(musicMs, 0));
        DataListModel model = new DataListModel();
        model.zip = ContentServer.start() + "/pic_slide/zips/" + theme + ".zip";
        model.no_of_pics = String.valueOf(picks.size());
        model.width = "1080";
        model.height = "1600";
        model.theme = theme;
        MainActivity.categories = new ArrayList<>(Arrays.asList(model));
        SharedState.counter = 0;
        SharedState.imagePaths = new ArrayList<>(picks);
        SharedState.bitmaps = new ArrayList<>();
        SharedState.isInitialized = false;
        SharedState.isRunning = false;
        // MainActivity's copy of the silent track that "None" is cut from
        File blank = new File(context.getFilesDir(), "MusicBlank/blank.mp3");
        blank.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("blank.mp3")) {
            Files.copy(in, blank.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ActivityController<MainEditActivity> controller = Robolectric.buildActivity(MainEditActivity.class).setup().visible();
        MainEditActivity activity = controller.get();
        await(() -> activity.isVideoReady);
        return controller;
    }

    /** ffprobe's answer for one entry of a media file, e.g. "format=duration" or "stream=codec_type". */
    public static String probe(File file, String entry) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.getPath()).start();
        try (InputStream in = probe.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim().replace("\n", ",");
        }
    }

    /** Number of the template's own pictures, which come before the photo slots. */
    public static int ownImages(Context context) {
        String[] files = new File(context.getFilesDir(), SharedState.outputPath + "/images").list();
        return files == null ? 0 : files.length;
    }
}
