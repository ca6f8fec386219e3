/*
 * Forwards a tap on the view it is attached to into the editing activity's onBackPressed, so the
 * view acts like the system back key.
 */
package app.creation;

import android.view.View;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    public BackPressClickListener(final MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
