package lottie.content.shape;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lottie.animation.BaseKeyframeAnimation;
import lottie.animation.FloatKeyframeAnimation;
import lottie.layer.BaseLayer;
import lottie.model.TrimPathModel;

/**
 * Animated trim settings (start, end, offset) that notify every registered listener whenever any
 * of the three values changes.
 */
public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final int mode;
    public final FloatKeyframeAnimation start;
    public final FloatKeyframeAnimation end;
    public final FloatKeyframeAnimation offset;
    public final boolean hidden;
    /**
     * The listeners registered through addListener. Duplicates are kept, so a listener added twice
     * is notified twice.
     */
    public final ArrayList listeners = new ArrayList();

    public TrimPathContent(BaseLayer baseLayer, TrimPathModel trimPathModel) {
        Objects.requireNonNull(trimPathModel);
        this.hidden = trimPathModel.hidden;
        this.mode = trimPathModel.mode;
        this.start = (FloatKeyframeAnimation) trimPathModel.start.createAnimation();
        this.end = (FloatKeyframeAnimation) trimPathModel.end.createAnimation();
        this.offset = (FloatKeyframeAnimation) trimPathModel.offset.createAnimation();
        baseLayer.addAnimation(this.start);
        baseLayer.addAnimation(this.end);
        baseLayer.addAnimation(this.offset);
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    /**
     * Forwards one change event to every registered listener, in the order they were added.
     */
    @Override
    public final void onValueChanged() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Sibling contents are not needed here, because listeners register themselves through
     * addListener.
     */
    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }
}
