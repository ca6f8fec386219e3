/*
 * Connects CategoryAdapter's category listener interface to a MainActivity, keeping the activity
 * it was constructed with.
 */
package app.editor;

import app.adapters.CategoryAdapter;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class MainActivityCallback implements CategoryAdapter.CategoryListener {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
