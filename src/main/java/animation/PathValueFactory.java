/*
 * Scalar animatable value whose createValue wraps the stored value in a ScalarKeyframeAnimation.
 * The stored value must be a List of keyframes, or the cast fails.
 */
package animation;

import base.BaseValue;

import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;
import keyframe.ScalarKeyframeAnimation;

import java.util.List;

public final class PathValueFactory extends BaseValue {
    public PathValueFactory(final Object value, final int type) {
        super(value, type);
    }

    @Override
    public final KeyframeAnimation createValue() {
        return new ScalarKeyframeAnimation((List) value);
    }
}
