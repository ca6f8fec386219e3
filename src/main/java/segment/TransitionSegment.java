package segment;

import app.render.Renderer;

/**
 * Moves the previous segment's photo out and the next one's in: direction 0 from right to left,
 * 1 from bottom to top.
 */
public final class TransitionSegment extends Segment {
    public final int direction;

    public TransitionSegment(int direction, int duration) {
        super(duration);
        this.direction = direction;
    }

    @Override
    public int requiredPhotos() {
        return 0;
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        float p = progress * progress * (3f - 2f * progress);
        if (prev != null) {
            drawPhoto(canvas, prev.frame, prev.fills(), 1f, direction == 0 ? -p : 0f, direction == 0 ? 0f : -p, 1f);
        }
        if (next != null) {
            drawPhoto(canvas, next.frame, next.fills(), 1f, direction == 0 ? 1f - p : 0f, direction == 0 ? 0f : 1f - p, 1f);
        }
    }
}
