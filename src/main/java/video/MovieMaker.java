/*
 * Keeps the editor's movie settings (photos, transition type, music, colour filter and frame
 * picture). Whenever the photos, transition or per-photo duration change, it rebuilds the
 * SlideShow through EffectFactory, hands it to the shared static player and prepares it. Colour
 * effects and frames only replace fields of renderer, which MovieRenderer reads on every frame, so
 * they need no rebuild. Export builds a separate movie and renderer with the same settings and
 * runs MovieExporter under a progress dialog that setProgress updates. host must be the editor
 * activity, and player and renderer must be set before these calls, because they cast or
 * dereference them.
 */
package video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.photoeditor.video.DownloadCallback;
import app.photoeditor.video.EffectFactory;
import export.MovieExporter;
import effect.EffectItem;
import effect.TransitionInfo;
import listener.ErrorListener;
import listener.ProgressListener;
import media.PhotoList;
import player.MoviePlayer;
import render.MovieRenderer;
import slideshow.SlideShow;
import util.SlideshowUtils;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

/**
 * The slideshow editor's movie: builds it from the photos with the chosen transition type and
 * per-photo duration (EffectFactory), has the player play it with the music, applies the chosen
 * colour effect and frame, and exports it to Movies/PhotoVideoMovie.
 */
public class MovieMaker implements MoviePlayer.StateListener {
    /**
     * Static, so it is shared by every MovieMaker and must be assigned before setImagePaths or
     * rebuild is called.
     */
    public static MoviePlayer player;

    public final ProgressListener progressListener;
    public final ErrorListener errorListener;
    /** The editor activity. */
    public Object host;
    public MovieRenderer renderer;
    public PhotoList photos;
    /** EffectFactory type; 5 (LeftRight) is the transition the editor marks at start. */
    public int transitionType = 5;
    public Uri audio;
    public ProgressDialog exportDialog;

    public MovieMaker(ProgressListener progressListener, ErrorListener errorListener) {
        this.progressListener = progressListener;
        this.errorListener = errorListener;
    }

    public void setImagePaths(ArrayList<String> paths) {
        photos = new PhotoList(paths);
        rebuild();
    }

    public void rebuild() {
        // The build reads transitionType and, through Segment's default constructor, the current
        // EffectFactory.DEFAULT_DURATION.
        SlideShow movie = EffectFactory.createEffect(photos, transitionType);
        player.setDataSource(movie);
        ((Photo_to_video_main_Activity) host).updateDurationViews();
        player.prepare();
    }

    public void applyTransition(TransitionInfo item) {
        transitionType = item.type;
        rebuild();
    }

    public void applyTime(int duration) {
        // The duration is stored in a static EffectFactory field, so it also applies to every
        // later build, including the movie built for export.
        EffectFactory.DEFAULT_DURATION = duration;
        rebuild();
    }

    /** Types: 1 none, 2 cameo, 3 black and white, 4 watercolour, 5 snow, 6..10 colour looks. */
    public void applyEffect(EffectItem item) {
        // When a case below does not set them, the matrix entries keep their identity values.
        ColorMatrix m = new ColorMatrix();
        switch (item.type) {
            case 2:
                m.setSaturation(0f);
                // After the greyscale step, this matrix adds 40 to red and 20 to green and
                // subtracts 20 from blue. postConcat applies it after the saturation step.
                m.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
                break;
            case 3:
                m.setSaturation(0f);
                break;
            case 4:
                m.setSaturation(1.6f);
                break;
            case 5:
                m.setScale(1.15f, 1.15f, 1.25f, 1f);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                float[] tint = {1.2f, 1f, .85f, .85f, 1f, 1.2f, .9f, 1.2f, .9f, 1.2f, .9f, 1.1f, 1f, .9f, .9f};
                // Each type takes three consecutive red, green and blue scales. For example, type
                // 6 gives i 0 and scales 1.2, 1, .85, while type 10 gives i 12 and scales 1, .9,
                // .9.
                int i = (item.type - 6) * 3;
                m.setScale(tint[i], tint[i + 1], tint[i + 2], 1f);
                break;
            default:
                renderer.filter = null;
                return;
        }
        renderer.filter = new ColorMatrixColorFilter(m);
    }

    /** Lays frame picture res over the movie; height and width 0 remove it. */
    public void applyFrame(Integer res, int height, int width) {
        Activity activity = (Activity) host;
        // The bitmap is decoded at once and drawn stretched over the whole frame. Only the zero
        // checks use height and width.
        renderer.framePicture = height == 0 && width == 0 ? null : BitmapFactory.decodeResource(activity.getResources(), res);
    }

    /** Sets the music; null removes it. */
    public void setAudio(Uri uri) {
        audio = uri;
        player.setMusic((Activity) host, uri);
    }

    @Override
    public void onMovieUpdate(int elapsed) {
        // elapsed is in ms; for example, 75500 becomes 75 seconds, shown as "01:15".
        Photo_to_video_main_Activity activity = (Photo_to_video_main_Activity) host;
        if (activity != null) {
            activity.videoProgresss.setProgress(elapsed);
            activity.currentDurationTv.setText(SlideshowUtils.formatTime(elapsed / 1000));
        }
    }

    /** Pauses the preview and writes the movie, as built now, to Movies/PhotoVideoMovie. */
    public void startExport() {
        Photo_to_video_main_Activity activity = (Photo_to_video_main_Activity) host;
        player.pause();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "PhotoVideoMovie");
        File output = new File(dir, "PhotoVideo_" + System.currentTimeMillis() + ".mp4");
        // Builds a fresh SlideShow instead of reusing the player's, so the export's current
        // segment and decoded slides are separate from the preview's.
        SlideShow movie = EffectFactory.createEffect(photos, transitionType);
        MovieRenderer out = new MovieRenderer();
        // Copies the references as they are now; a later applyEffect or applyFrame replaces
        // renderer's fields but not these.
        out.filter = renderer.filter;
        out.framePicture = renderer.framePicture;
        // A view that has not been laid out reports 0, so 480 is used for that side instead.
        int width = activity.textureView.getWidth() > 0 ? activity.textureView.getWidth() : 480;
        int height = activity.textureView.getHeight() > 0 ? activity.textureView.getHeight() : 480;
        MovieExporter task = new MovieExporter(movie, out, width, height, audio == null ? null : audio.getPath(), output, new File(activity.getCacheDir(), "export"));
        exportDialog = new ProgressDialog(activity);
        exportDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        exportDialog.setMax(100);
        exportDialog.setCancelable(false);
        exportDialog.show();
        // The callback gets the output file, the movie length in ms and the task.
        task.start(new DownloadCallback(this, output, movie.duration, task));
    }

    public void setProgress(int percent) {
        // exportDialog exists only after startExport, so calls made before it do nothing. Percent
        // is on the 0..100 scale set by setMax.
        if (exportDialog != null) {
            exportDialog.setProgress(percent);
        }
    }
}
