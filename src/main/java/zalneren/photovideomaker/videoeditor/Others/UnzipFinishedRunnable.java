package zalneren.photovideomaker.videoeditor.Others;

/**
 * Posted by UnzipTask after a fresh template was extracted and loaded; continues as for a
 * template that was already there.
 */
public final class UnzipFinishedRunnable extends TemplateReadyRunnable {
    public UnzipFinishedRunnable(MainEditActivity.UnzipTask task) {
        super(MainEditActivity.instance);
    }
}
