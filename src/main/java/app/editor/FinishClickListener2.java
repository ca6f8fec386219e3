package app.editor;

import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MusicActivity;

public final class FinishClickListener2 implements View.OnClickListener {

    public final MusicActivity activity;

    @Override
    public final void onClick(View view) {
        // Closes the music screen; the back stack decides what shows next.
        this.activity.finish();
    }

    public FinishClickListener2(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

}
