package app.photoeditor.video;

/**
 * Refreshes the static VideoMaker preview, the same as RefreshRunnable.
 */
public final class ReleaseRunnable implements Runnable {
    public final PreviewListener owner;

    public ReleaseRunnable(PreviewListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        VideoMaker holder = owner.holder;
        VideoMaker.preview.refresh();

    }
}
