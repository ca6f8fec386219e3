/*
 * Plain stand-in for PhotoMovie's GLTextureView (com.hw.photomovie, not served). OpenGL does not
 * exist under Robolectric, so this is an ordinary View that shows the last movie frame the
 * renderer drew into a Bitmap; onPause/onResume stop and restart taking frames.
 */
package com.hw.photomovie.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class GLTextureView extends View {
    public Bitmap frame;
    public boolean paused;

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, 0, 0, null);
        }
    }
}
