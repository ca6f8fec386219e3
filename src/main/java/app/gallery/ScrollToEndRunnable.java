package app.gallery;

import android.os.Handler;
import android.view.View;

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
        // layout. FOCUS_RIGHT scrolls to the right end.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                ScrollToEndRunnable.this.activity.bottomScroll.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }
}
