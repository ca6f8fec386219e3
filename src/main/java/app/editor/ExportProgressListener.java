/*
 * Converts FFmpeg statistics into a percentage of MainEditActivity.musicDuration and shows it on
 * the save screen's progress text and seek bar.
 */
package app.editor;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;

public final class ExportProgressListener implements StatisticsCallback {
    public final SaveActivity activity;

    public ExportProgressListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

    @Override
    public final void apply(Statistics statistics) {
        // Percent is statistics.getTime() divided by MainEditActivity.musicDuration, times 100 and then
        // truncated. For example, 30 / 120 gives 25. Negative values are not clamped.
        final int i = (int) ((((float) statistics.getTime()) / MainEditActivity.musicDuration) * 100.0f);
        // Any value above 99 is shown as 100, which also covers runs longer than the music. A zero
        // musicDuration with a positive time gives an infinite ratio, which casts to
        // Integer.MAX_VALUE and also lands here.
        if (i > 99) {
            // Views are changed only inside runOnUiThread, so this callback may arrive on a worker
            // thread.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ExportProgressListener.this.activity.progressText.setText("100%");
                    ExportProgressListener.this.activity.seekBar.setProgress(100);
                }
            });
        } else {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ExportProgressListener.this.activity.progressText.setText(new StringBuilder("").append(i).append("%").toString());
                    ExportProgressListener.this.activity.seekBar.setProgress(i);
                }
            });
        }
    }
}
