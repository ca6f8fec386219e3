/*
 * Supplies the outline of one animated shape as an even-odd path, after applying the mode 1 trim
 * paths gathered from the contents passed in. The result is cached in path and reused until the
 * shape animation or a gathered trim path reports a change. A change clears pathValid and
 * invalidates the drawable.
 */
package lottie.content.shape;

import android.graphics.Path;

import java.util.List;
import java.util.Objects;

import lottie.LottieDrawable;
import lottie.animation.BaseKeyframeAnimation;
import lottie.animation.PathKeyframeAnimation;
import lottie.content.CompoundTrimPath;
import lottie.layer.BaseLayer;
import lottie.model.ShapeModel;
import lottie.model.ShapePath;

public final class MergePaths implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final PathKeyframeAnimation shapePath;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final Path path = new Path();
    /**
     * Collects the gathered trim paths and applies them together to the path in getPath.
     */
    public CompoundTrimPath mergeList = new CompoundTrimPath(3);
    /**
     * True while path matches the current animation values; onValueChanged resets it.
     */
    public boolean pathValid;

    public MergePaths(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeModel shapeModel) {
        Objects.requireNonNull(shapeModel);
        this.hidden = shapeModel.hidden;
        this.drawable = lottieDrawable;
        BaseKeyframeAnimation<ShapePath, Path> animation = shapeModel.shapePath.createAnimation();
        this.shapePath = (PathKeyframeAnimation) animation;
        baseLayer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
        for (int i = 0; i < list.size(); i++) {
            Content content = list.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                // Only mode 1 trim paths are collected, and registering as their listener makes a
                // trim change rebuild the path.
                if (trimPathContent.mode == 1) {
                    this.mergeList.add(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is still marked valid so it is not rebuilt on
        // every call.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        this.path.set((Path) this.shapePath.getValue());
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.mergeList.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
