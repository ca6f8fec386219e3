package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import app.render.Renderer;
import slideshow.SlideShow;

/**
 * Draws the movie's frame at a given time onto a Canvas, with the chosen colour filter and the
 * chosen frame picture on top. The preview subclass shows it on screen; the export uses it as is.
 */
public class MovieRenderer {
    public SlideShow movie;
    public ColorFilter filter;
    public Bitmap framePicture;
    public int width, height;

    public void setMovie(SlideShow movie) {
        this.movie = movie;
        width = 0;
        height = 0;
    }

    /** Shows the frame at elapsed ms; only a view-backed renderer has somewhere to show it. */
    public void drawFrame(int elapsed) {
    }

    public final void drawFrame(Canvas canvas, int w, int h, int elapsed) {
        if (movie == null) {
            return;
        }
        if (w != width || h != height) {
            width = w;
            height = h;
            movie.setViewport(w, h);
        }
        canvas.drawColor(Color.BLACK);
        Renderer out = new Renderer(canvas, filter);
        movie.drawFrame(out, elapsed);
        if (framePicture != null) {
            canvas.drawBitmap(framePicture, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }
}
