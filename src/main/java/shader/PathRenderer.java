/*
 * Clips a canvas to a band between two lines and draws a texture inside it. Coordinates map from
 * -1..1 to the viewport, with x = -1 at the left edge and y = 1 at the top. render() builds the
 * band as a closed path and moves it through the given matrix. It then clips the current
 * Renderer's canvas to the path and draws the src part of the texture over the whole viewport.
 */
package shader;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.render.Renderer;
import app.render.Texture;

/**
 * Draws a texture only between two lines, given in the movie's -1..1 coordinates (y up): when
 * mirrored, lines y = slope * x + edge; otherwise the vertical lines x = edge.
 */
public final class PathRenderer {
    public float firstSlope;
    public float firstEdge;
    public float secondSlope;
    public float secondEdge;
    public boolean mirrored;
    /**
     * Set by setBounds and cleared by reset; render does not read it.
     */
    public boolean initialized;
    public final Rect bounds = new Rect();

    public void reset() {
        initialized = false;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        initialized = true;
    }

    /** Draws texture textureId (its src part) into viewport, clipped between the lines. */
    public void render(float unused, int textureId, Matrix transform, RectF src, RectF viewport) {
        Renderer canvas = Renderer.current;
        Texture texture = Texture.find(textureId);
        // Nothing is drawn when no Renderer is current or no texture has this id.
        if (canvas == null || texture == null) {
            return;
        }
        Path band = new Path();
        if (mirrored) {
            // The mirrored band spans the full width, and its corners lie where each line meets x
            // = -1 and x = 1. For example, slope 0.5 and edge 0 put the first line at y = -0.5 on
            // the left and 0.5 on the right.
            band.moveTo(px(-1f, viewport), py(firstSlope * -1f + firstEdge, viewport));
            band.lineTo(px(1f, viewport), py(firstSlope + firstEdge, viewport));
            band.lineTo(px(1f, viewport), py(secondSlope + secondEdge, viewport));
            band.lineTo(px(-1f, viewport), py(secondSlope * -1f + secondEdge, viewport));
        } else {
            band.moveTo(px(firstEdge, viewport), viewport.top);
            band.lineTo(px(firstEdge, viewport), viewport.bottom);
            band.lineTo(px(secondEdge, viewport), viewport.bottom);
            band.lineTo(px(secondEdge, viewport), viewport.top);
        }
        band.close();
        // The band, not the texture, is moved by the matrix, so only the clip shape follows the
        // transform.
        band.transform(transform);
        canvas.canvas.clipPath(band);
        canvas.drawTexture(texture, src, viewport);
    }

    private static float px(float x, RectF viewport) {
        // For example, x = 0 maps to the horizontal centre, left + width / 2.
        return viewport.left + (x + 1f) / 2f * viewport.width();
    }

    private static float py(float y, RectF viewport) {
        // y is flipped: y = 1 maps to top and y = -1 to bottom.
        return viewport.top + (1f - y) / 2f * viewport.height();
    }
}
