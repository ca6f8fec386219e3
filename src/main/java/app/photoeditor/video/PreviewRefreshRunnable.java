/*
 * When run, refreshes the preview held statically by VideoMaker, regardless of which owner created
 * it.
 */
package app.photoeditor.video;

/**
 * Refreshes the static VideoMaker preview.
 */
public final class PreviewRefreshRunnable implements Runnable {
    public final PreviewListener owner;

    public PreviewRefreshRunnable(PreviewListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        VideoMaker.preview.refresh();

    }
}
