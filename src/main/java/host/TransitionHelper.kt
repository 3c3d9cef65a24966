package host

import android.content.Context
import android.view.animation.Animation

/**
 * The screen transition of a navigator: [animationRes] an animation resource, or Int.MIN_VALUE
 * when [animationHolder] holds the animation instead.
 */
class TransitionHelper(
    @JvmField val context: Context,
    @JvmField var animationRes: Int = Int.MIN_VALUE,
    @JvmField var animationHolder: AnimationHolder? = null,
) {
    /** Holds an animation that was built in code. */
    class AnimationHolder(@JvmField var animation: Animation?)
}
