package segment;

import app.render.Renderer;

/**
 * Shows its photo moving in one of three ways by step (0 zoom in, 1 zoom out, 2 pan), and in its
 * last third melts into the next segment's photo.
 */
public final class CyclingSegment extends Segment {
    public final int step;

    public CyclingSegment(int duration, int step) {
        super(duration);
        this.step = step;
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        if (step == 0) {
            drawPhoto(canvas, frame, true, 1f + .15f * progress, 0f, 0f, 1f);
        } else if (step == 1) {
            drawPhoto(canvas, frame, true, 1.15f - .15f * progress, 0f, 0f, 1f);
        } else {
            drawPhoto(canvas, frame, true, 1.15f, .06f - .12f * progress, 0f, 1f);
        }
        if (progress > 2f / 3f && next != null) {
            drawPhoto(canvas, next.frame, next.fills(), 1f, 0f, 0f, (progress - 2f / 3f) * 3f);
        }
    }
}
