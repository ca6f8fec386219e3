package app.editor;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import java.util.Objects;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;

public final class SaveResultListener implements StatisticsCallback {

    public final SaveActivity activity;

    @Override
    public final void apply(Statistics e) {
        SaveActivity saveActivity = this.activity;
        SaveActivity instance = SaveActivity.instance;
        // Throws NullPointerException here when the listener was built with a null activity,
        // before e.f is read.
        Objects.requireNonNull(saveActivity);
        int result = e.getTime();
        int i = MainEditActivity.musicDuration;
    }

    public SaveResultListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

}
