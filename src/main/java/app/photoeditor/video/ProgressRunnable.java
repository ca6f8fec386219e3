/*
 * Turns an exporter progress count into a percent for holder.setProgress; e.g. 30 of 120 gives 25.
 */
package app.photoeditor.video;

public final class ProgressRunnable implements Runnable {
    public final DownloadCallback callback;
    public final int current;
    public final int total;

    public ProgressRunnable(DownloadCallback callback, int current, int total) {
        this.callback = callback;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run() {
        // With total 0 the float division gives Infinity or NaN, which cast to Integer.MAX_VALUE
        // or 0.
        callback.holder.setProgress((int) ((float) current / total * 100f));

    }
}
