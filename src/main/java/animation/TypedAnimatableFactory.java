/*
 * Chooses a keyframe animation class by the type code given at construction and hands each the
 * same keyframe list.
 */
package animation;

import base.BaseValue;

import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;
import keyframe.SimpleKeyframeAnimation;
import keyframe.TypedKeyframeAnimation;
import keyframe.VariantKeyframeAnimation;

import java.util.List;

public final class TypedAnimatableFactory extends BaseValue {

    public final int type;

    public TypedAnimatableFactory(final int type, final List keyframes) {

        // The base class always receives 3 here, whatever code is passed; the caller's code is
        // kept in the field below and drives createValue.
        super(keyframes, 3);
        this.type = type;
    }

    @Override
    public final KeyframeAnimation createValue() {
        // Codes 0 and 2 give TypedKeyframeAnimation modes 0 and 1; codes 1, 3 and 4 give
        // VariantKeyframeAnimation modes 0, 1 and 2; 5 gives SimpleKeyframeAnimation; any other
        // code, negatives included, gives TypedKeyframeAnimation mode 2.
        switch (type) {
            case 0:
                return new TypedKeyframeAnimation(0, (List) this.value);
            case 1:
                return new VariantKeyframeAnimation(0, (List) this.value);
            case 2:
                return new TypedKeyframeAnimation(1, (List) this.value);
            case 3:
                return new VariantKeyframeAnimation(1, (List) this.value);
            case 4:
                return new VariantKeyframeAnimation(2, (List) this.value);
            case 5:
                return new SimpleKeyframeAnimation((List) this.value);
            default:
                return new TypedKeyframeAnimation(2, (List) this.value);
        }
    }
}
