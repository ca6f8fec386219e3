package app.editor;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import java.util.Objects;

import zalneren.photovideomaker.videoeditor.activities.SaveActivity;

public final class SaveResultListener implements StatisticsCallback {

    public final SaveActivity activity;

    @Override
    public final void apply(Statistics statistics) {
        // Throws NullPointerException here when the listener was built with a null activity.
        Objects.requireNonNull(this.activity);
    }

    public SaveResultListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

}
