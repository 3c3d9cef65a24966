/*
 * Combines two scalar values, one per axis, into one animatable point. createValue builds each
 * axis's animation and pairs them in a SplitDimensionAnimation. The point counts as static only
 * when both axes are static.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;
import keyframe.ScalarKeyframeAnimation;
import keyframe.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final PathValueFactory xDimension;
    public final PathValueFactory yDimension;

    public SplitDimensionPathValue(PathValueFactory xDimension, PathValueFactory yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public final KeyframeAnimation createValue() {
        return new SplitDimensionAnimation((ScalarKeyframeAnimation) xDimension.createValue(),
                        (ScalarKeyframeAnimation) yDimension.createValue());
    }

    @Override public final List getKeyframes() {
        // Two axes share no single keyframe list, so callers must read xDimension and yDimension
        // instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public final boolean isStatic() {
        return xDimension.isStatic() && yDimension.isStatic();
    }
}
