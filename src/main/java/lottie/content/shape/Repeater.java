/*
 * Draws a group of shape contents several times. Each copy gets a transform computed for its index
 * plus an offset, and an opacity interpolated between a start and an end value. setContentsAfter
 * must run first: it moves every content before the repeater in its list into repeaterContent,
 * which draw, getPath, setContents and getBounds all use. A change in the copy count, offset or
 * transform animations redraws the drawable.
 */
package lottie.content.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import lottie.LottieDrawable;
import lottie.LottieProperty;
import lottie.animatable.AnimatableTransform;
import lottie.animation.BaseKeyframeAnimation;
import lottie.animation.FloatKeyframeAnimation;
import lottie.animation.TransformKeyframeAnimation;
import lottie.keypath.KeyPath;
import lottie.layer.BaseLayer;
import lottie.model.RepeaterModel;
import lottie.utils.MiscUtils;
import lottie.value.LottieValueCallback;

public final class Repeater implements GreedyContent, PathContent, DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * The copy count is read as a float and truncated, so 3.7 gives 3 copies, and zero or less
     * draws nothing.
     */
    public final FloatKeyframeAnimation copies;
    public final FloatKeyframeAnimation offset;
    public final TransformKeyframeAnimation transform;
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    public ContentGroup repeaterContent;
    public final String name;
    public final boolean hidden;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public Repeater(LottieDrawable lottieDrawable, BaseLayer baseLayer, RepeaterModel repeaterModel) {
        this.drawable = lottieDrawable;
        this.layer = baseLayer;
        this.name = repeaterModel.name;
        this.hidden = repeaterModel.hidden;
        FloatKeyframeAnimation floatKeyframeAnimation = (FloatKeyframeAnimation) repeaterModel.copies.createAnimation();
        this.copies = floatKeyframeAnimation;
        baseLayer.addAnimation(floatKeyframeAnimation);
        floatKeyframeAnimation.addUpdateListener(this);
        FloatKeyframeAnimation floatKeyframeAnimation2 = (FloatKeyframeAnimation) repeaterModel.offset.createAnimation();
        this.offset = floatKeyframeAnimation2;
        baseLayer.addAnimation(floatKeyframeAnimation2);
        floatKeyframeAnimation2.addUpdateListener(this);
        AnimatableTransform animatableTransform = repeaterModel.transform;
        Objects.requireNonNull(animatableTransform);
        TransformKeyframeAnimation transformKeyframeAnimation = new TransformKeyframeAnimation(animatableTransform);
        this.transform = transformKeyframeAnimation;
        transformKeyframeAnimation.addAnimationsToLayer(baseLayer);
        transformKeyframeAnimation.setListener(this);
    }

    @Override
    public final void setContentsAfter(ListIterator<Content> listIterator) {
        // The grouping runs only once; later calls keep the first group.
        if (this.repeaterContent != null) {
            return;
        }
        // Walks back to the repeater's own position, then removes each earlier item. Walking
        // backward collects the items last first, so reversing restores their list order.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add(listIterator.previous());
            listIterator.remove();
        }
        Collections.reverse(arrayList);
        this.repeaterContent = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix2, int i) {
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        TransformKeyframeAnimation transformKeyframeAnimation = this.transform;
        float floatValue3 = transformKeyframeAnimation.startOpacity.getValue().floatValue() / 100.0f;
        float floatValue4 = transformKeyframeAnimation.endOpacity.getValue().floatValue() / 100.0f;
        int i2 = (int) floatValue;
        while (true) {
            // Indices run from copies-1 down to 0, so copy 0 is drawn last and ends up on top.
            i2--;
            if (i2 < 0) {
                return;
            }
            this.matrix.set(matrix2);
            this.matrix.preConcat(this.transform.getMatrixForRepeater(((float) i2) + floatValue2));
            ContentGroup group = this.repeaterContent;
            float f = (float) i2;
            PointF pointF = MiscUtils.point;
            // Alpha for copy n is start + (end - start) * n / copies, times the parent alpha. With
            // start 100, end 50, 4 copies and alpha 255, copy 0 gets 255 and copy 2 gets (1 - 0.5
            // * 0.5) * 255 = 191. The last copy, 3, gets 159, not the end value.
            group.draw(canvas, this.matrix, (int) ((((floatValue4 - floatValue3) * (f / floatValue)) + floatValue3) * ((float) i)));
        }
    }

    @Override
    public final Path getPath() {
        Path path2 = this.repeaterContent.getPath();
        this.path.reset();
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        for (int i = (int) floatValue - 1; i >= 0; i--) {
            // Only the repeater transform applies here, not a parent matrix, and the copies keep
            // the same order as in draw.
            this.matrix.set(this.transform.getMatrixForRepeater(((float) i) + floatValue2));
            this.path.addPath(path2, this.matrix);
        }
        return this.path;
    }

    @Override
    public final <T> void addValueCallback(T t, LottieValueCallback<T> lottieValueCallback) {
        // Transform properties are tried first. Only when the transform does not take the property
        // are copies and offset checked, and any other property is ignored.
        if (!this.transform.applyValueCallback(t, lottieValueCallback)) {
            if (t == LottieProperty.REPEATER_COPIES) {
                this.copies.setValueCallback((LottieValueCallback<Float>) lottieValueCallback);
            } else if (t == LottieProperty.REPEATER_OFFSET) {
                this.offset.setValueCallback((LottieValueCallback<Float>) lottieValueCallback);
            }
        }
    }

    @Override
    public final void onValueChanged() {
        // A change in any of the three animations only invalidates the drawable. Nothing is cached
        // here, because draw and getPath read the current values each time.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        this.repeaterContent.setContents(list, list2);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix2, boolean z) {
        // Bounds come from the grouped content alone, without the per-copy transforms.
        this.repeaterContent.getBounds(rectF, matrix2, z);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        MiscUtils.resolveKeyPath(keyPath, i, list, keyPath2, this);
    }
}
