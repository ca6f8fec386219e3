/*
 * Turns a Lottie title animation into a video. onCreate clears the frame folder, starts the
 * animation and schedules frameCaptureTask, which saves the view's drawing cache as numbered JPEGs
 * with a 5 ms delay between captures. After musicDuration plus 500 ms a second task stops capture
 * and derives the frame rate from the frame count. It then picks an output path and starts an
 * asynchronous FFmpeg encode of the frames into an mpeg4 MP4, registering a statistics callback
 * for progress.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import app.creation.SharedState;

import app.editor.ExportProgressListener;
import app.editor.SaveProgressListener;
import app.editor.SaveStartHandler;
import app.editor.SaveSuccessHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zalneren.photovideomaker.videoeditor.Lottie.others.LottieAnimationView;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

public class SaveActivity extends BaseLanguageActivity {

    /**
     * Created while the activity is built, so capture and the encode start both run on that
     * thread's looper.
     */
    public Handler handler = new Handler();
    /**
     * Static reference, set in onCreate and cleared in onDestroy.
     */
    public static SaveActivity instance;
    public TextView progressText;
    public TextView preparingText;
    public String outputPath;
    /**
     * Frames captured per second of the project, at least 1.
     */
    public int frameRate;
    /**
     * Grows by 5 per captured frame and is compared with the animation length to decide whether
     * another capture is scheduled.
     */
    public double elapsedMs = 0;
    /**
     * Numbers the frame files and, once capture stops, is the frame count used for the frame rate.
     */
    public int frameIndex = 0;
    public LottieAnimationView lottieView;

    public SeekBar seekBar;

    public Runnable frameCaptureTask = new Runnable() {

        @Override
        public void run() {

            // Capture the frame
            lottieView.setDrawingCacheEnabled(true);
            lottieView.buildDrawingCache();
            Bitmap bitmap = lottieView.getDrawingCache();
            // Save the frame to a file if needed
            String frameFileName = String.format("img%03d", frameIndex);

            File mediaStorageDir = new File(SaveActivity.this.getFilesDir() + "/SaveVideo");

            File mediaFile = new File(mediaStorageDir, frameFileName + ".jpg");

            // Both branches write the frame the same way; the first one creates the folder
            // beforehand. A null drawing cache writes no file but still advances the index.
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
                if (bitmap != null) {
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(mediaFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (bitmap != null) {
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(mediaFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Clean up the drawing cache
            lottieView.setDrawingCacheEnabled(false);

            // Increment the frame index
            frameIndex++;

            // Schedule the next capture
            elapsedMs += 5;
            // elapsedMs counts scheduled delays, not real time. For a 2000 ms animation the chain
            // ends after about 400 captures, or earlier if the stop task removes it.
            if (elapsedMs <= lottieView.getDuration()) {
                handler.postDelayed(this, 5);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.save_video);

        // Remove frames left over from a previous run
        File dir = new File(getApplicationContext().getFilesDir() + "/SaveVideo");
        if (dir.exists()) {
            SharedState.deleteRecursive(dir);
        }

        instance = this;
        seekBar = findViewById(R.id.seekbar);
        seekBar.setOnTouchListener(null);
        seekBar.setClickable(false);
        seekBar.setOnClickListener(null);
        seekBar.setProgress(0);
        progressText = findViewById(R.id.progress);
        preparingText = findViewById(R.id.texy_progress);
        // The preparing text stays up during capture, and the progress text replaces it when
        // encoding starts.
        progressText.setVisibility(View.GONE);
        preparingText.setVisibility(View.VISIBLE);


        lottieView = findViewById(R.id.animlottie);
        lottieView.setAnimation(SharedState.currentTitle);
        lottieView.playAnimation();

        frameIndex = 0;

        // The first capture runs 5 ms after onCreate, and each capture posts the next.
        handler.postDelayed(frameCaptureTask, 5);


        // Capture stops and encoding starts after musicDuration + 500 ms, for example 5500 ms when
        // musicDuration is 5000.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes any pending capture so that frameIndex is final before the frame rate is
                // computed.
                handler.removeCallbacks(frameCaptureTask);


                progressText.setVisibility(View.VISIBLE);
                preparingText.setVisibility(View.GONE);
                seekBar.setVisibility(View.VISIBLE);

                try {
                    // Frames over the project's length in ms: 300 frames over 3000 ms gives 100.
                    if (MainEditActivity.musicDuration != 0) {
                        frameRate = frameIndex * 1000 / MainEditActivity.musicDuration;
                    }
                } catch (Exception e) {
                }
                // Also covers a zero result: 2 frames over 5000 ms gives 0, raised to 1. With
                // musicDuration 0 the rate keeps its default 0 and becomes 1.
                frameRate = Math.max(1, frameRate);
                // A null tempPath starts no encode, and the screen stays on its progress view.
                if (SharedState.tempPath != null) {
                    // An empty tempPath sends the video to a folder under public Downloads, with a
                    // 12-hour time-and-date suffix so repeated saves get new names. Any other
                    // value uses the fixed name outputPath.mp4 under the app's files/Video folder.
                    if (SharedState.tempPath.equals("")) {
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "" + getResources().getString(R.string.folder_name));
                        // Every mkdirs outcome leads to the same path, and the encode is started
                        // either way.
                        if (!file.exists()) {
                            if (file.mkdirs()) {
                                String ts = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new java.util.Date()).toString();

                                outputPath = String.valueOf(new File(file, SharedState.outputPath + ts + ".mp4"));
                            } else {
                                String ts = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new java.util.Date()).toString();

                                outputPath = String.valueOf(new File(file, SharedState.outputPath + ts + ".mp4"));
                            }
                        } else {
                            String ts = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new java.util.Date()).toString();

                            outputPath = String.valueOf(new File(file, SharedState.outputPath + ts + ".mp4"));
                        }
                        String imagePath = getFilesDir() + "/SaveVideo/"; // Folder holding the captured JPEG frames


                        // Reads the numbered JPEG sequence at frameRate frames per second and
                        // encodes it with the mpeg4 codec at a 5500k bitrate in yuv420p.
                        String command = "-framerate " + frameRate + " -i " + imagePath + "img%03d.jpg -c:v mpeg4 -b 5500k -pix_fmt yuv420p " + outputPath;
                        FFmpeg.executeAsync(command, new SaveSuccessHandler(SaveActivity.this));

                        // Progress statistics go to SaveProgressListener on this path and to
                        // ExportProgressListener on the files-folder path.
                        Config.enableStatisticsCallback(new SaveProgressListener(SaveActivity.this));


                    } else {
                        File folder = new File(getFilesDir() + "/Video");
                        if (!folder.exists()) {
                            if (folder.mkdirs()) {
                                outputPath = getFilesDir() + "/Video/" + SharedState.outputPath + ".mp4";

                            } else {
                                outputPath = getFilesDir() + "/Video/" + SharedState.outputPath + ".mp4";

                            }
                        } else {
                            outputPath = getFilesDir() + "/Video/" + SharedState.outputPath + ".mp4";

                        }
                        String imagePath = getFilesDir() + "/SaveVideo/"; // Folder holding the captured JPEG frames
                        String command = "-framerate " + frameRate + " -i " + imagePath + "img%03d.jpg -c:v mpeg4 -b 5500k -pix_fmt yuv420p " + outputPath;
                        // The files-folder save uses SaveStartHandler as its completion callback
                        // instead of SaveSuccessHandler.
                        FFmpeg.executeAsync(command, new SaveStartHandler(SaveActivity.this));

                        Config.enableStatisticsCallback(new ExportProgressListener(SaveActivity.this));

                    }
                }
            }
        }, MainEditActivity.musicDuration + 500);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Capture and the pending encode start stop with the screen, so a recreated screen is the
        // only one writing the frame folder.
        handler.removeCallbacksAndMessages(null);
        // Clears the static reference only if it still points at this screen, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is ignored while the video is being saved.
    }
}
