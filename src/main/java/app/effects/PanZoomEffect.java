/*
 * Shows one slide in two phases split at pivot: first a panner moves or zooms the slide, then the
 * slide slides out of the frame in a random direction. prepare reads the first item and builds the
 * panner from the slide and the shared bounds. setBounds creates the slide-out animator on its
 * first call, retargets it on later calls, and passes new bounds to an existing panner. The second
 * drawing phase uses that animator, so setBounds has to run before draw reaches the pivot.
 */
package app.effects;

import android.view.animation.AccelerateDecelerateInterpolator;

import app.motion.Panner;
import app.motion.SlideAnimator;
import app.motion.WidePanner;
import app.motion.ZoomPanner;
import app.render.Renderer;
import app.slide.Slide;

public final class PanZoomEffect extends Effect {
    public Panner panner;
    public SlideAnimator slideAnimator;
    public Slide currentSlide;
    public float pivot = 0.5f;
    public float minScale = 1.0f;
    public float maxScale = 1.05f;

    @Override
    public final void setBounds(int i, int i2, int i3, int i4) {
        super.setBounds(i, i2, i3, i4);
        if (this.slideAnimator == null) {
            // Pick a random slide-out direction
            SlideAnimator slideAnimator2 = null;
            // Math.random() is in [0, 1), so the cast gives 0 to 3 and every case assigns an
            // animator; each one moves along one axis, positive or negative.
            switch ((int) (Math.random() * 4.0d)) {
                case 0:
                    slideAnimator2 = new SlideAnimator(this.bounds, 1.0f, 0.0f);
                    break;
                case 1:
                    slideAnimator2 = new SlideAnimator(this.bounds, -1.0f, 0.0f);
                    break;
                case 2:
                    slideAnimator2 = new SlideAnimator(this.bounds, 0.0f, 1.0f);
                    break;
                case 3:
                    slideAnimator2 = new SlideAnimator(this.bounds, 0.0f, -1.0f);
                    break;
            }
            this.slideAnimator = slideAnimator2;
            this.slideAnimator.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            // Later calls keep the same animator, give it the new bounds and recompute it at its
            // initial progress.
            SlideAnimator slideAnimator3 = this.slideAnimator;
            slideAnimator3.bounds = this.bounds;
            slideAnimator3.interpolate(slideAnimator3.initialProgress);
        }
        if (this.panner != null) {
            this.panner.setBounds(this.bounds);
        }
    }

    public PanZoomEffect() {
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final void prepare() {
        Panner panner2;
        boolean z = false;
        if (this.items != null && this.items.size() > 0) {
            z = true;
        }
        // With no items currentSlide becomes null, no panner is built and draw does nothing.
        this.currentSlide = z ? (Slide) this.items.get(0) : null;
        if (this.currentSlide != null) {
            // Wide images are panned, the others are zoomed
            if (((float) this.currentSlide.texture.bitmap.getWidth()) / ((float) this.currentSlide.texture.bitmap.getHeight()) > 1.2f) {
                panner2 = new WidePanner(this.currentSlide.bounds, this.currentSlide.size, this.bounds);
            } else {
                panner2 = new ZoomPanner(this.currentSlide.bounds, this.currentSlide.size, this.bounds, this.minScale, this.maxScale);
            }
            this.panner = panner2;
            this.panner.interpolator = new AccelerateDecelerateInterpolator();
        }
    }

    @Override
    public final void draw(Renderer renderer, float f) {
        if (this.panner == null || this.currentSlide == null || this.currentSlide.texture == null) {
            return;
        }
        // With pivot 0.5, f = 0.25 sets the panner to 0.5 and draws into the bounds. f = 0.75 maps
        // to (0.75 - 0.5) / 0.5 = 0.5 on the slide-out animator, whose rectangle becomes the draw
        // target.
        if (f < this.pivot) {
            this.panner.setProgress(f / this.pivot);
            renderer.drawTexture(this.currentSlide.texture, this.currentSlide.size, this.bounds);
            return;
        }
        renderer.drawTexture(this.currentSlide.texture, this.currentSlide.size, this.slideAnimator.interpolate((f - this.pivot) / (1.0f - this.pivot)));
    }

    @Override
    public final void release() {
    }
}
