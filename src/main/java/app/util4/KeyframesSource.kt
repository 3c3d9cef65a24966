package app.util4

import com.airbnb.lottie.value.Keyframe

/**
 * The keyframes behind one Lottie animation value (the role of Lottie's private keyframes wrapper):
 * whether there are any, the progress range they cover ([h] start, [g] end), whether a progress
 * changes the value ([c]) or the cached value can be reused ([e]), and the current keyframe ([d]).
 */
interface KeyframesSource {
    fun isEmpty(): Boolean

    fun g(): Float

    fun h(): Float

    fun c(value: Float): Boolean

    fun e(value: Float): Boolean

    fun d(): Keyframe<*>
}
