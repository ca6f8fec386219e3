package segment;

import app.render.Renderer;

/** Shows its photo fitted inside the viewport, growing from its size to scale times it. */
public final class ZoomSegment extends Segment {
    public final float scale;

    public ZoomSegment(int duration, float scale) {
        super(duration);
        this.scale = scale;
    }

    @Override
    public boolean fills() {
        return false;
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        drawPhoto(canvas, frame, false, 1f + (scale - 1f) * progress, 0f, 0f, 1f);
    }
}
