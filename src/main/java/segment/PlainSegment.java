package segment;

import app.render.Renderer;

/** Shows its photo filling the viewport, slowly zooming in while it drifts to the left. */
public final class PlainSegment extends Segment {
    @Override
    public void draw(Renderer canvas, float progress) {
        drawPhoto(canvas, frame, true, 1.1f + .1f * progress, .04f - .08f * progress, 0f, 1f);
    }
}
