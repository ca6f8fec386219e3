/*
 * Ad callback that ExportDoneHandler passes when it shows an interstitial. run opens VideoPlayer
 * with the exported path and finishes the save screen, while onError and onStart change nothing.
 */
package app.editor;

import android.content.Intent;

import adcallback.AdCallback;
import adresult.AdDismissResult;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public final class PlayerOpenTask extends AdCallback {
    public final ExportDoneHandler parent;

    public PlayerOpenTask(ExportDoneHandler exportDoneHandler) {
        this.parent = exportDoneHandler;
    }

    /**
     * Mirrors the non-ad branches of ExportDoneHandler, so the same player screen and path are
     * reached with or without an ad.
     */
    @Override
    public final void run() {
        Intent intent = new Intent(this.parent.activity.getApplicationContext(), VideoPlayer.class);
        intent.putExtra("android.intent.extra.TEXT", this.parent.outputPath);
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }

    @Override
    public final void onError(AdDismissResult adDismissResult) {
        adDismissResult.getCode();
    }

    @Override
    public final void onStart() {
    }
}
