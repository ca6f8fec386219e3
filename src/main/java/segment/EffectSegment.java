/*
 * Replaces the photo drawing of the base segment with a stack of effects. start() gives each
 * effect the photo and the viewport bounds and prepares it; stop() releases them all. A size
 * change rebounds every effect to the new size, and draw passes progress to each effect in array
 * order.
 */
package segment;

import java.util.Collections;

import app.effects.Effect;
import app.render.Renderer;

/** Shows its photo through a stack of effects, each given the photo and the viewport. */
public final class EffectSegment extends Segment {
    public final Effect[] effects;

    public EffectSegment(Effect[] effects) {
        this.effects = effects;
    }

    @Override
    public void start() {
        super.start();
        for (Effect effect : effects) {
            // An effect is given the photo only when this segment has one and it prepares without
            // a renderer; otherwise no items are set on it.
            if (frame != null && frame.prepare(null)) {
                effect.setItems(Collections.singletonList(frame));
            }
            // The bounds are set before prepare(), so each effect prepares at the current viewport
            // size.
            effect.setBounds((int) viewport.left, (int) viewport.top, (int) viewport.right, (int) viewport.bottom);
            effect.prepare();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (Effect effect : effects) {
            effect.release();
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int screenWidth, int screenHeight) {
        super.onSizeChanged(width, height, screenWidth, screenHeight);
        for (Effect effect : effects) {
            effect.setBounds(0, 0, width, height);
        }
    }

    @Override
    public void draw(Renderer canvas, float progress) {
        for (Effect effect : effects) {
            effect.draw(canvas, progress);
        }
    }
}
