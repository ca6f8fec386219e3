package app.editor;

import java.util.Objects;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;

public final class SaveResultListener implements d3.f_2 {

    public final SaveActivity activity;

    @Override
    public final void a(d3.e e) {
        SaveActivity saveActivity = this.activity;
        SaveActivity instance = SaveActivity.instance;
        // Throws NullPointerException here when the listener was built with a null activity,
        // before e.f is read.
        Objects.requireNonNull(saveActivity);
        int result = e.f;
        int i = MainEditActivity.selectedIndex;
    }

    public SaveResultListener(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

}
