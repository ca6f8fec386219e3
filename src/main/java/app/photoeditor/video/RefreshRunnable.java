package app.photoeditor.video;

/**
 * Refreshes the static VideoMaker preview; PreparedListener posts it to the UI thread.
 */
public final class RefreshRunnable implements Runnable {
    public final PreparedListener owner;

    public RefreshRunnable(PreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        VideoMaker holder = owner.owner;
        VideoMaker.preview.refresh();

    }
}
