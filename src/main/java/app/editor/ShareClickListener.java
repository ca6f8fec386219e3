/*
 * Shares the current video's link as plain text through the system chooser when the share button
 * is tapped.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Nothing happens when the video string is empty, and any exception thrown while building
        // or starting the share intent is caught and dropped.
        if (!this.activity.currentModel.video.equals("")) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "Enjoy the Video Status Maker app video here : " + this.activity.currentModel.video);
                this.activity.startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception unused) {
            }
        }
    }

    public ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
