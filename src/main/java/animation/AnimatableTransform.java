/*
 * Holds the animatable values that make up a layer transform: anchor, position, scale, rotation,
 * skew, skew axis and three opacity values. Every one of these fields is final and is set once by
 * the nine-argument constructor. As a ContentModel it yields no drawable content, so holders read
 * its fields directly.
 */
package animation;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;
import point.PointValue;
import render.AutoToggleDrawable;
import androidx.transition.Scene;

public final class AnimatableTransform implements ContentModel {

    public boolean modified = false;

    @Override
    public final Content createContent(AutoToggleDrawable drawable,
                                  Scene layer, BaseLayer matrix) {
        // A transform has no Content of its own, so callers of createContent must expect null.
        return null;
    }

    public final PointValue anchor;

    /**
     * Typed as the interface, so position can be either a single value or a
     * SplitDimensionPathValue with separate x and y axes.
     */
    public final AnimatableValue position;

    public final TypedAnimatableFactory scale;

    public final PathValueFactory rotation;

    public final TypedAnimatableFactory skew;

    public final PathValueFactory skewAxis;

    public final PathValueFactory opacity;

    public final PathValueFactory startOpacity;

    public final PathValueFactory endOpacity;

    public AnimatableTransform() {
        // Passes nine nulls, so every component is absent; null-check a field before calling
        // createValue on it.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(
                                PointValue anchorPoint,
                                AnimatableValue position,
            TypedAnimatableFactory scale, PathValueFactory rotation,
            TypedAnimatableFactory skew, PathValueFactory skewAxis,
                                      PathValueFactory opacity,
                                      PathValueFactory startOpacity,
                                      PathValueFactory endOpacity) {
        this.anchor = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.skewAxis = skewAxis;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}
