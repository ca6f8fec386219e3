/*
 * Renders a slideshow to an mp4 on a background thread in two passes. First, each frame is drawn
 * at FPS into a reused bitmap and saved as a numbered JPEG in workDir. Then ffmpeg joins the
 * JPEGs, with the music looped in when its file exists. The caller gets progress after every frame
 * and once more after encoding, then a single onFinish.
 */
package export;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import render.MovieRenderer;
import slideshow.SlideShow;

/**
 * Writes a movie to an mp4 file: draws every frame (FPS a second) with the renderer into a JPEG in
 * a work folder, then has the ffmpeg program encode them, with the music (looped) mixed in.
 */
public final class MovieExporter {
    public static final int FPS = 24;
    /** The encoder program, run as a process. */
    public static String ffmpeg = "ffmpeg";

    /** Told progress (frames written of all, plus one for encoding) and the end, from the worker thread. */
    public interface Callback {
        void onProgress(int current, int total);

        void onFinish(boolean success);
    }

    public final SlideShow movie;
    public final MovieRenderer renderer;
    public final int width;
    public final int height;
    public final String audioPath;
    public final File output;
    public final File workDir;

    public MovieExporter(SlideShow movie, MovieRenderer renderer, int width, int height, String audioPath, File output, File workDir) {
        this.movie = movie;
        this.renderer = renderer;
        // Each side is rounded down to even, e.g. 721 & ~1 = 720, because the yuv420p output
        // halves both sides for chroma.
        this.width = width & ~1;
        this.height = height & ~1;
        this.audioPath = audioPath;
        this.output = output;
        this.workDir = workDir;
    }

    public void start(final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    // onFinish below runs on this worker thread even after an IOException or
                    // interruption, and then reports false.
                    ok = record(callback);
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }
                callback.onFinish(ok);
            }
        }).start();
    }

    public boolean record(Callback callback) throws IOException, InterruptedException {
        workDir.mkdirs();
        movie.prepare(Math.max(width, height));
        renderer.setMovie(movie);
        // For example, a 5000 ms movie gives 5000 * 24 / 1000 = 120 frames; the max ensures at
        // least one frame when the duration is zero or too short.
        int frames = Math.max(1, movie.duration * FPS / 1000);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < frames; i++) {
            // Frame i is drawn at integer milliseconds: frame 3 is at 3 * 1000 / 24 = 125 ms.
            renderer.drawFrame(canvas, width, height, i * 1000 / FPS);
            try (OutputStream out = new FileOutputStream(new File(workDir, String.format("f%05d.jpg", i)))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The total has one extra step for encoding, so the bar cannot reach the end until
            // ffmpeg has finished.
            callback.onProgress(i + 1, frames + 1);
        }
        // After this point ffmpeg reads only the JPEGs on disk, so the movie's prepared photos are
        // no longer used.
        movie.release();
        List<String> cmd = new ArrayList<>(Arrays.asList(ffmpeg, "-y", "-loglevel", "error",
                "-framerate", String.valueOf(FPS), "-i", new File(workDir, "f%05d.jpg").getPath()));
        boolean music = audioPath != null && new File(audioPath).isFile();
        if (music) {
            // -stream_loop -1 repeats the audio input endlessly, and -shortest ends the output
            // with the video; the maps take the pictures from input 0 and the sound from input 1.
            cmd.addAll(Arrays.asList("-stream_loop", "-1", "-i", audioPath, "-map", "0:v", "-map", "1:a", "-c:a", "aac", "-shortest"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", output.getPath()));
        output.getParentFile().mkdirs();
        // ffmpeg's output and errors both go to ffmpeg.log in workDir, and this thread blocks
        // until the process exits.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File(workDir, "ffmpeg.log")).start();
        int code = process.waitFor();
        // The frames are deleted whether or not encoding succeeded.
        for (int i = 0; i < frames; i++) {
            new File(workDir, String.format("f%05d.jpg", i)).delete();
        }
        callback.onProgress(frames + 1, frames + 1);
        // Success requires both exit code 0 and a non-empty output file.
        return code == 0 && output.length() > 0;
    }
}
