/*
 * Hides the music selection panel on tap, using GONE so the panel takes no layout space, and
 * leaves the selected source unchanged.
 */
package app.creation;

import android.view.View;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;

public final class HideOnClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    @Override
    public final void onClick(View view) {
        activity.musicLayout.setVisibility(View.GONE);
    }

    public HideOnClickListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}
