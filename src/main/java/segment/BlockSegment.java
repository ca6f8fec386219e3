package segment;

import app.render.Renderer;

/** Shows its photo whole, fitted inside the viewport on a plain colour. */
public final class BlockSegment extends Segment {
    public int color;

    public BlockSegment(int duration) {
        super(duration);
    }

    @Override
    public boolean fills() {
        return false;
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        canvas.fillRect(viewport, color);
        super.draw(canvas, progress);
    }
}
