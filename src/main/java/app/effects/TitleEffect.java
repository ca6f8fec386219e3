/*
 * Shows text as a run of caption lines, one at a time, centred just above the bottom of the
 * bounds. setText cuts the text into chunks of up to 15 characters, renders each into its own
 * bitmap with a dark outline and white fill, and wraps each bitmap in a Slide. draw splits
 * progress evenly across those slides, picks the current one and sets its alpha from the position
 * inside its share. release recycles the textures, and setText calls it before building new ones.
 */
package app.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.platform.Platform;
import app.render.Renderer;
import app.render.Texture;
import app.slide.Slide;

public final class TitleEffect extends Effect {
    /**
     * One Slide per rendered line, in text order; draw reads only this list, not text.
     */
    public ArrayList glyphBitmaps = new ArrayList();
    public RectF glyphRect = new RectF();
    public String text;
    public int textHeight;
    /**
     * Point within each line's share where alpha reaches 0: before it the line fades out from 1,
     * after it the line fades back in to 1. At the default 0 only the second branch runs, so each
     * line fades in over its share.
     */
    public float transitionPoint;

    public TitleEffect() {
    }

    @Override
    public final int getKind() {
        return 0;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void draw(Renderer renderer, float f) {
        if (this.glyphBitmaps == null || this.glyphBitmaps.size() == 0) {
            return;
        }
        float size = 1.0f / ((float) this.glyphBitmaps.size());
        int i = (int) (f / size);
        if (i >= this.glyphBitmaps.size()) {
            i = this.glyphBitmaps.size() - 1;
        }
        // The line's bottom edge sits textHeight above the bounds' bottom, and its width is
        // centred on the bounds' centre.
        float bounds2 = ((float) this.bounds.bottom) - ((float) this.textHeight);
        float f2 = (f % size) / size;
        Slide slide = (Slide) this.glyphBitmaps.get(i);
        float bounds3 = (float) this.bounds.centerX();
        float width = slide.size.width() / 2.0f;
        this.glyphRect.set(bounds3 - width, bounds2 - slide.size.height(), bounds3 + width, bounds2);
        if (f2 < this.transitionPoint) {
            // With transitionPoint 0.2 and local position 0.1 the alpha is (0.2 - 0.1) / 0.2 =
            // 0.5.
            renderer.drawTextureAlpha(slide.texture, 0, (this.transitionPoint - f2) / this.transitionPoint, slide.size, this.glyphRect);
            return;
        }
        renderer.drawTextureAlpha(slide.texture, 0, (f2 - this.transitionPoint) / (1.0f - this.transitionPoint), slide.size, this.glyphRect);
    }

    /**
     * Null or empty text leaves the existing line textures unchanged; other text replaces them.
     */
    public final void setText(String text) {
        this.text = text;
        if (!TextUtils.isEmpty(text)) {
            // Recycles and drops the previous line slides, so the new text replaces them rather
            // than adding to them.
            release();
            Paint paint = new TextPaint();
            paint.setAntiAlias(true);
            float density = Platform.Holder.INSTANCE.getResources().getDisplayMetrics().density;
            // 18 scaled by density and rounded, so density 2 gives 36 pixels.
            paint.setTextSize((int) (18 * density + 0.5f));
            // Split the text into lines of at most 15 characters
            ArrayList<String> lines = new ArrayList<>();
            StringBuilder builder = new StringBuilder(this.text);
            while (builder.length() > 0) {
                // Cuts by character count, not at word breaks: 32 characters give chunks of 15, 15
                // and 2.
                if (builder.length() > 15) {
                    lines.add(builder.substring(0, 15));
                    builder.delete(0, 15);
                } else {
                    lines.add(builder.toString());
                    builder.delete(0, builder.length());
                }
            }
            for (String line : lines) {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(line)) {
                    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    float ascent = Math.abs(fontMetrics.ascent);
                    // The bitmap is |ascent| + |descent| tall and as wide as the measured text.
                    int lineHeight = (int) (Math.abs(fontMetrics.descent) + ascent);
                    int lineWidth = (int) paint.measureText(line);
                    Bitmap lineBitmap = null;
                    try {
                        // If this allocation runs out of memory the line is skipped, so the effect
                        // shows fewer lines than the text has.
                        lineBitmap = Bitmap.createBitmap(lineWidth, lineHeight, Bitmap.Config.ARGB_4444);
                    } catch (OutOfMemoryError e) {
                    }
                    if (lineBitmap != null) {
                        Canvas canvas = new Canvas(lineBitmap);
                        // Dark bold outline first, then the white fill on top of it
                        paint.setColor(0xFF343434);
                        // A stroke of 1.5 dp plus 0.5, for example 3.5 pixels at density 2, drawn
                        // bold to form the outline.
                        paint.setStrokeWidth(1.5f * density + 0.5f);
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setFakeBoldText(true);
                        // A baseline at |ascent| puts the top of the tallest glyphs at the
                        // bitmap's top edge.
                        canvas.drawText(line, 0.0f, Math.abs(fontMetrics.ascent), paint);
                        paint.setColor(0xFFFFFFFF);
                        // Zero stroke and no fake bold also return the shared paint to the plain
                        // state before the next line is measured.
                        paint.setStrokeWidth(0.0f);
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setFakeBoldText(false);
                        canvas.drawText(line, 0.0f, Math.abs(fontMetrics.ascent), paint);
                        bitmap = lineBitmap;
                    }
                }
                if (bitmap != null) {
                    Slide slide = new Slide();
                    slide.texture = new Texture(bitmap);
                    slide.texture.filtered = false;
                    slide.bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // size covers the whole bitmap and gives the dimensions draw uses to size the
                    // line's rectangle.
                    slide.size.set(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                    this.glyphBitmaps.add(slide);
                }
            }
            // 20 dp rounded, for example 40 pixels at density 2; draw uses it as the gap below the
            // line.
            this.textHeight = (int) (density * 20.0f + 0.5f);
        }
    }

    @Override
    public final void setBounds(int i, int i2, int i3, int i4) {
        super.setBounds(i, i2, i3, i4);
    }

    @Override
    public final void release() {
        // After this the list is empty and draw returns at once until setText adds lines again.
        if (this.glyphBitmaps != null) {
            Iterator it = this.glyphBitmaps.iterator();
            while (it.hasNext()) {
                ((Slide) it.next()).texture.recycle();
            }
            this.glyphBitmaps.clear();
        }
    }
}
