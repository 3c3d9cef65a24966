/*
 * Contract for animatable properties: build an animation, list keyframes, report staticness.
 */
package animation;

import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    KeyframeAnimation createValue();
    List getKeyframes();
    boolean isStatic();
}
