package app.gallery;

import android.os.Handler;

import zalneren.photovideomaker.videoeditor.Gallery.GalleryActivity;

public final class ScrollToEndRunnable implements Runnable {
    public final GalleryActivity activity;
    public final Handler handler;

    public ScrollToEndRunnable(GalleryActivity galleryActivity, Handler handler) {
        this.activity = galleryActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Posting runs the scroll after messages already queued on the handler, such as pending
        // layout. 66 is View.FOCUS_RIGHT, which scrolls to the right end.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                ScrollToEndRunnable.this.activity.bottomScroll.fullScroll(66);
            }
        });
    }
}
