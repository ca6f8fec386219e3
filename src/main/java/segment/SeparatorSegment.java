/*
 * Lasts 800 ms and takes no photo. It draws prev's photo opaque and next's over it with alpha
 * equal to progress, e.g. an even blend at 0.5.
 */
package segment;

import app.render.Renderer;

/** Fades from the previous segment's photo into the next one's. */
public final class SeparatorSegment extends Segment {
    public SeparatorSegment() {
        super(800);
    }

    @Override
    public int requiredPhotos() {
        return 0;
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        if (prev != null) {
            drawPhoto(canvas, prev.frame, prev.fills(), 1f, 0f, 0f, 1f);
        }
        if (next != null) {
            drawPhoto(canvas, next.frame, next.fills(), 1f, 0f, 0f, progress);
        }
    }
}
