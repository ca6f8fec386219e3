/*
 * Runs each time the editor's media player finishes preparing. It starts playback and the title
 * animation, then fits the seek bar, end-time label and progress loop to the track, and rebuilds
 * the horizontal image strip with a fresh EditItemAdapter over the shared image paths. On the
 * first prepare only, it also records the track length and, on a background thread, exports a
 * frame range from a blank audio file into Music/blank. MusicResetClickListener later loads that
 * file for the "none" choice.
 */
package app.creation;

import android.media.MediaPlayer;
import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;

import zalneren.photovideomaker.videoeditor.AddMusic.MusicProcessor;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MainEditActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.player.start();
        activity.lottieView.setAnimation(SharedState.currentTitle);
        activity.lottieView.playAnimation();
        // musicDuration is 0 only before the first prepare. It is then set to the duration in ms,
        // so the export below happens once.
        if (MainEditActivity.musicDuration == 0) {
            MainEditActivity.musicDuration = activity.player.getDuration();
            String musicFolderPath = activity.getFilesDir() + "/Music";
            File musicFolder = new File(musicFolderPath);
            boolean musicFolderExists = musicFolder.exists();
            // A missing Music folder is created first so the export has somewhere to write;
            // blankMusicPath points at Music/blank in either case.
            if (!musicFolderExists) {
                musicFolder.mkdirs();
                activity.blankMusicPath = activity.getFilesDir() + "/Music/blank";
            } else {
                activity.blankMusicPath = activity.getFilesDir() + "/Music/blank";
            }
            // The export reads blank.mp3 from the MusicBlank folder. The processor is created here
            // on the calling thread, and its sample rate and frame size are read straight after.
            String audioFilePath = activity.getFilesDir() + "/MusicBlank/blank.mp3";
            activity.musicProcessor = MusicProcessor.create(audioFilePath, new MusicProcessor.MusicProcessorListener() {
                @Override
                public final void onProgress() {
                    long currentTime = SystemClock.elapsedRealtime();
                    // Only records a timestamp, at most once per 100 ms, on the clock that the
                    // music button's 800 ms guard reads.
                    if (currentTime - activity.lastUpdateTime > 100L) {
                        activity.lastUpdateTime = currentTime;
                    }
                }
            });
            final int endTimeMs = MainEditActivity.musicDuration;
            // Seconds, fraction kept: 12,700 ms gives 12.7.
            double durationSeconds = endTimeMs / 1000D;
            activity.sampleRate = activity.musicProcessor.getSampleRate();
            activity.samplesPerFrame = activity.musicProcessor.getSamplesPerFrame();
            int startFrame = (int) (0D * (double) activity.sampleRate / (double) activity.samplesPerFrame + 0.5D);
            // endFrame = seconds × sample rate ÷ samples per frame, rounded half up. For example,
            // 12.7 × 44,100 ÷ 1,152 = 486. startFrame is always 0.
            final int endFrame = (int) ((double) durationSeconds * 1D * (double) activity.sampleRate / (double) activity.samplesPerFrame + 0.5D);
            (new Thread() {
                @Override
                public final void run() {
                    // blankMusicPath is set above, before this thread starts.
                    File outputFile = new File(activity.blankMusicPath);
                    try {
                        activity.musicProcessor.exportRange(outputFile, startFrame, endFrame - startFrame);
                        // The exported file is then opened again with a callback that ignores
                        // progress, and the returned processor is not stored.
                        MusicProcessor.create(activity.blankMusicPath, new NoOpProgressCallback());
                    } catch (Exception ex) {
                    }
                }
            }).start();
        }
        // The seek bar max and the end label both use musicDuration in milliseconds, so progress
        // values are milliseconds too.
        activity.seekBar.setMax(MainEditActivity.musicDuration);
        activity.endTimeText.setText((new StringBuilder()).append("").append(MainEditActivity.formatTime(MainEditActivity.musicDuration)).toString());
        // The bar resumes at the stored position, which MusicCompletionListener resets to 0 when
        // the track ends.
        activity.seekBar.setProgress((int) activity.currentPosition);
        // One progress loop at a time: each new prepare replaces the running one.
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.handler.postDelayed(activity.progressRunnable, 1L);
        // A new layout manager and adapter are built on every prepare, so the strip is recreated
        // each time the player is prepared again.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.imageRecycler.setLayoutManager(layoutManager);
        activity.imageAdapter = new EditItemAdapter(activity, SharedState.imagePaths, new EditItemAdapter.EditItemListener() {
        });
        activity.imageRecycler.setAdapter(activity.imageAdapter);
    }

    public MusicPreparedListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}
