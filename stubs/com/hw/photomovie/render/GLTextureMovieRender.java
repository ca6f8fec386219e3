/*
 * Plain stand-in for PhotoMovie's GLTextureMovieRender (com.hw.photomovie, not served): instead of
 * GL it draws each movie frame with the app's render.MovieRenderer into a Bitmap the size of the
 * GLTextureView stand-in, and shows it there.
 */
package com.hw.photomovie.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import render.MovieRenderer;

public class GLTextureMovieRender extends MovieRenderer {
    public final GLTextureView view;

    public GLTextureMovieRender(GLTextureView view) {
        this.view = view;
    }

    @Override
    public void drawFrame(int elapsed) {
        int w = view.getWidth(), h = view.getHeight();
        if (view.paused || w <= 0 || h <= 0) {
            return;
        }
        if (view.frame == null || view.frame.getWidth() != w || view.frame.getHeight() != h) {
            view.frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        drawFrame(new Canvas(view.frame), w, h, elapsed);
        view.invalidate();
    }
}
