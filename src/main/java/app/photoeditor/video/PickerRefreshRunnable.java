package app.photoeditor.video;

/**
 * Refreshes the static VideoMaker preview, the same as RefreshRunnable.
 */
public final class ShutdownRunnable implements Runnable {
    public final PickerDialogHolder owner;

    public ShutdownRunnable(PickerDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        VideoMaker holder = owner.holder;
        VideoMaker.preview.refresh();

    }
}
