package app.photoeditor.video;

import java.io.File;

import download.DownloadTask;

/**
 * Carries the maker, target file and task; StartActivityTask and ProgressRunnable read holder from
 * it.
 */
public final class DownloadCallback implements DownloadTask.Callback {
    public final VideoMaker holder;
    public final File file;
    public final DownloadTask task;

    public DownloadCallback(VideoMaker holder, File file, long length, DownloadTask task) {
        this.holder = holder;
        this.file = file;
        this.task = task;
    }

}
