package segment;

import app.render.Renderer;

/** Shows the photo another segment (the one before) ends on underneath, until finished. */
public final class SegmentOverlay {
    public final Segment segment;
    public boolean finished;

    public SegmentOverlay(Segment segment) {
        this.segment = segment;
    }

    public void draw(Renderer canvas, float progress) {
        if (!finished) {
            segment.drawPhoto(canvas, segment.frame, segment.fills(), 1f, 0f, 0f, 1f);
        }
    }

    public void release() {
    }
}
