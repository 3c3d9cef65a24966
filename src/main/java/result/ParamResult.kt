package result

import animation.FrameParams

/** What an animation frame is worked out into, from the [FrameParams] filled in before. */
fun interface ParamResult {
    fun compute(params: FrameParams): Any?
}
