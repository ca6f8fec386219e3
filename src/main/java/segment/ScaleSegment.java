package segment;

import app.render.Renderer;

/** Shows its photo filling the viewport, scaled from one factor to another over its duration. */
public final class ScaleSegment extends Segment {
    public final float from;
    public final float to;

    public ScaleSegment(int duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        drawPhoto(canvas, frame, true, from + (to - from) * progress, 0f, 0f, 1f);
    }
}
