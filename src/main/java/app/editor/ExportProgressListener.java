package app.editor;

import d3.e;
import d3.f_2;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;

public final class ExportProgressListener implements f_2 {
    public final SaveActivity activity;

    public ExportProgressListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

    @Override
    public final void a(e statistics) {
        SaveActivity saveActivity = this.activity;
        SaveActivity saveActivity2 = SaveActivity.instance;
        saveActivity.getClass();
        // Percent is statistics.f divided by MainEditActivity.selectedIndex, times 100 and then
        // truncated. For example, 30 / 120 gives 25. Negative values are not clamped.
        final int i = (int) ((((float) statistics.f) / MainEditActivity.selectedIndex) * 100.0f);
        // Anything above 99 is shown as exactly 100.
        if (i > 99) {
            // Views are updated through runOnUiThread, because this callback may arrive on another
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
                    ExportProgressListener.this.activity.progressText.setText(android.support.v4.media.d_2.i("").append(i).append("%").toString());
                    ExportProgressListener.this.activity.seekBar.setProgress(i);
                }
            });
        }
    }
}
