/*
 * Produces a blurred copy of a bitmap by shrinking it and averaging each pixel over a square
 * neighbourhood. All work happens on a mutable ARGB_8888 copy, so the source bitmap is not written
 * to.
 */
package app.filter;

import android.graphics.Bitmap;

/** Blurs a bitmap: scales it down by scale, then box-blurs it with the given radius. */
public final class BlurFilter {
    public final Bitmap source;
    public final float scale;

    public BlurFilter(Bitmap source, float scale) {
        this.source = source;
        this.scale = scale;
    }

    public Bitmap apply(int radius) {
        // Each side is scaled and truncated but kept at least 1. For example, width 1000 at scale
        // 0.1 gives 100, and width 5 at scale 0.1 gives 1 instead of 0.
        int w = Math.max(1, (int) (source.getWidth() * scale));
        int h = Math.max(1, (int) (source.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 skips blurring and returns only the scaled copy.
        if (radius < 1) {
            return small;
        }
        int[] px = new int[w * h];
        int[] out = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    // Neighbours past an edge are clamped to the nearest edge pixel, so every
                    // window counts (2·radius+1)² samples; radius 2 gives 25.
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int c = px[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                // Each channel is the truncated integer mean of its window, repacked as ARGB.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        small.setPixels(out, 0, w, 0, 0, w, h);
        return small;
    }
}
