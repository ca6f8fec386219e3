/*
 * When run, refreshes the preview held statically by VideoMaker, regardless of which owner created
 * it.
 */
package app.photoeditor.video;

/**
 * Refreshes the static VideoMaker preview.
 */
public final class PickerRefreshRunnable implements Runnable {
    public final PickerDialogHolder owner;

    public PickerRefreshRunnable(PickerDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {

        VideoMaker.preview.refresh();

    }
}
