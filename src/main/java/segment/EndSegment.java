/*
 * Takes no photo and lasts one second. It draws the previous segment's photo, then a blurred copy
 * of that photo over it with alpha rising from 0 to 1.
 */
package segment;

import android.graphics.Bitmap;

import app.filter.BlurFilter;
import app.render.Renderer;
import app.render.Texture;
import app.slide.Slide;

/** Ends the movie: the previous segment's photo blurs out over one second. */
public final class EndSegment extends Segment {
    public Slide blurred;

    public EndSegment() {
        super(1000);
    }

    @Override
    public int requiredPhotos() {
        return 0;
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        // Nothing is drawn when there is no previous photo or it cannot be prepared on this
        // renderer.
        if (prev == null || prev.frame == null || !prev.frame.prepare(canvas)) {
            return;
        }
        drawPhoto(canvas, prev.frame, prev.fills(), 1f, 0f, 0f, 1f);
        if (blurred == null) {
            // The blurred copy is built once, on the first drawn frame, and kept for the rest of
            // the segment.
            Bitmap bitmap = new BlurFilter(prev.frame.texture.bitmap, .125f).apply(2);
            blurred = new Slide();
            blurred.texture = new Texture(bitmap);
            blurred.bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        drawPhoto(canvas, blurred, prev.fills(), 1f, 0f, 0f, progress);
    }
}
