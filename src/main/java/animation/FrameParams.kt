package animation

/** The values of one animation frame, filled in before the frame is worked out. */
class FrameParams(@JvmField val kind: Int) {
    @JvmField var first: Float = 0f
    @JvmField var second: Float = 0f
    @JvmField var firstExtra: Any? = null
    @JvmField var secondExtra: Any? = null
    @JvmField var third: Float = 0f
    @JvmField var fourth: Float = 0f
    @JvmField var fifth: Float = 0f
}
