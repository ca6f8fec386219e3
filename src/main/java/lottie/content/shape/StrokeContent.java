/*
 * Draws a stroke whose paint color follows a color animation. Cap, join, miter limit, opacity,
 * width and dash settings go to BaseStrokeContent at construction. A color filter can be attached
 * through addValueCallback; it is wrapped in its own animation on the layer, so its changes reach
 * this content as updates.
 */
package lottie.content.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import lottie.LottieDrawable;
import lottie.LottieProperty;
import lottie.animation.ColorAnimation;
import lottie.animation.ColorKeyframeAnimation;
import lottie.animation.ValueCallbackKeyframeAnimation;
import lottie.layer.BaseLayer;
import lottie.model.StrokeModel;
import lottie.value.LottieValueCallback;
import util.TypeResolver;

public final class StrokeContent extends BaseStrokeContent {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorAnimation color;
    public ValueCallbackKeyframeAnimation colorFilter;

    public StrokeContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, StrokeModel strokeModel) {
        // A capType ordinal of 0 maps to BUTT, 1 to ROUND, and any other value to SQUARE.
        super(lottieDrawable, baseLayer, TypeResolver.ordinal(strokeModel.capType) == 0 ? Paint.Cap.BUTT : TypeResolver.ordinal(strokeModel.capType) == 1 ? Paint.Cap.ROUND : Paint.Cap.SQUARE, androidx.activity.h_2.a(strokeModel.joinType), strokeModel.miterLimit, strokeModel.opacity, strokeModel.width, strokeModel.dashPattern, strokeModel.dashOffset);
        this.layer = baseLayer;
        this.name = strokeModel.name;
        this.hidden = strokeModel.hidden;
        ColorAnimation colorAnimation = (ColorAnimation) strokeModel.color.createAnimation();
        this.color = colorAnimation;
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (!this.hidden) {
            Paint paint = this.paint;
            // The color is recomputed on each draw from the current keyframe and its interpolated
            // progress, so no cached color can go stale.
            ColorKeyframeAnimation colorAnimation = (ColorKeyframeAnimation) this.color;
            paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedCurrentKeyframeProgress()));
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilter;
            // When no filter animation is set, the paint keeps whatever filter it already holds.
            if (valueCallbackKeyframeAnimation != null) {
                this.paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final <T> void addValueCallback(T t, LottieValueCallback<T> lottieValueCallback) {
        // The base class handles the properties it knows first; stroke color and color filter are
        // then checked here.
        super.addValueCallback(t, lottieValueCallback);
        if (t == LottieProperty.STROKE_COLOR) {
            this.color.setValueCallback(lottieValueCallback);
        } else if (t == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilter;
            if (valueCallbackKeyframeAnimation != null) {
                // The previous filter animation is removed from the layer before any replacement,
                // so only one stays attached; a null callback only clears the field.
                this.layer.removeAnimation(valueCallbackKeyframeAnimation);
            }
            if (lottieValueCallback == null) {
                this.colorFilter = null;
                return;
            }
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation2 = new ValueCallbackKeyframeAnimation(lottieValueCallback, null);
            this.colorFilter = valueCallbackKeyframeAnimation2;
            // Registering this stroke as the listener, and the animation with the layer, lets the
            // filter update like the other animated properties.
            valueCallbackKeyframeAnimation2.addUpdateListener(this);
            this.layer.addAnimation(valueCallbackKeyframeAnimation2);
        }
    }
}
