/*
 * Holds a trim path's mode and its animated start, end and offset values. Any change in these
 * three is passed on to the listeners registered through addListener, such as MergePaths after it
 * collects mode 1 trims. Nothing is read from sibling contents.
 */
package lottie.content.shape;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lottie.animation.BaseKeyframeAnimation;
import lottie.animation.FloatKeyframeAnimation;
import lottie.layer.BaseLayer;
import lottie.model.TrimPathModel;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final int mode;
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;
    public final boolean hidden;
    /**
     * Holds the registered animation listeners, which are notified in the order they were added; a
     * listener added twice is notified twice.
     */
    public final ArrayList contents = new ArrayList();

    public TrimPathContent(BaseLayer baseLayer, TrimPathModel trimPathModel) {
        Objects.requireNonNull(trimPathModel);
        this.hidden = trimPathModel.hidden;
        this.mode = trimPathModel.mode;
        FloatKeyframeAnimation floatKeyframeAnimation = (FloatKeyframeAnimation) trimPathModel.start.createAnimation();
        this.start = floatKeyframeAnimation;
        FloatKeyframeAnimation floatKeyframeAnimation2 = (FloatKeyframeAnimation) trimPathModel.end.createAnimation();
        this.end = floatKeyframeAnimation2;
        FloatKeyframeAnimation floatKeyframeAnimation3 = (FloatKeyframeAnimation) trimPathModel.offset.createAnimation();
        this.offset = floatKeyframeAnimation3;
        // All three animations are registered on the layer, and each reports to this object, which
        // passes the change on.
        baseLayer.addAnimation(floatKeyframeAnimation);
        baseLayer.addAnimation(floatKeyframeAnimation2);
        baseLayer.addAnimation(floatKeyframeAnimation3);
        floatKeyframeAnimation.addUpdateListener(this);
        floatKeyframeAnimation2.addUpdateListener(this);
        floatKeyframeAnimation3.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < this.contents.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) this.contents.get(i)).onValueChanged();
        }
    }

    /**
     * Nothing is taken from the surrounding contents; the link runs the other way, with MergePaths
     * finding this object in its own list.
     */
    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        this.contents.add(animationListener);
    }
}
