/*
 * Draws the first slide sharp and lays a blurred copy of it on top that fades out as progress runs
 * from 0 to 1. setItems builds the blurred copy once, from the first item's bitmap, and fits it to
 * the current bounds. setBounds refits it when the bounds change. draw paints only after setItems
 * has produced both slides.
 */
package app.effects;

import android.graphics.Bitmap;

import java.util.List;

import app.filter.BlurFilter;
import app.platform.Platform;
import app.render.Renderer;
import app.render.Texture;
import app.slide.Slide;

public final class BlurEffect extends Effect {
    public Slide currentSlide;
    public Slide blurredSlide;
    public float scale = 10.0f;
    
    @Override
    public final void setItems(List<Slide> items) {
        this.items.clear();
        this.items.addAll(items);
        // An empty list leaves currentSlide as it was, so an earlier slide is blurred again if one
        // was set.
        if (items.size() > 0) {
            this.currentSlide = items.get(0);
        }
        if (this.currentSlide != null) {
            // A platform scale of 2 gives 2 * 10 + 0.5 = 20.5, so apply then gets (int) (20.5 *
            // 0.125) = 2. The same 0.125 factor goes to the filter's constructor.
            this.scale = (Platform.Holder.INSTANCE.getScale() * 10.0f) + 0.5f;
            BlurFilter blurFilter = new BlurFilter(this.currentSlide.texture.bitmap, 0.125f);
            Bitmap bitmap = blurFilter.apply((int) (this.scale * 0.125f));
            this.blurredSlide = new Slide();
            this.blurredSlide.texture = new Texture(bitmap);
            this.blurredSlide.texture.filtered = false;
            this.blurredSlide.bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            this.blurredSlide.fitTo(this.bounds);
        }
    }
    
    @Override
    public final void prepare() {
    }
    
    @Override
    public final void draw(Renderer renderer, float progress) {
        // At progress 0.25 the blurred copy is drawn at alpha 0.75 over the sharp texture; at 1
        // only the sharp one shows.
        if (this.currentSlide != null && this.blurredSlide != null) {
            renderer.drawTexture(this.currentSlide.texture, this.currentSlide.size, this.bounds);
            // The blurred copy fades out as the progress advances
            renderer.drawTextureAlpha(this.blurredSlide.texture, 0, 1.0f - progress, this.blurredSlide.size, this.bounds);
        }
    }
    
    @Override
    public final void release() {
    }
    
    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        if (this.blurredSlide != null) {
            this.blurredSlide.fitTo(this.bounds);
        }
    }
    
    @Override
    public final int getKind() {
        return 1;
    }
}
