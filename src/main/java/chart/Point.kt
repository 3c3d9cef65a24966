package chart

/**
 * One point of a drawn curve: where it lies (x0, y0), its control point (x1, y1), the next
 * control x (x2), and the horizontal step to the next point.
 */
class Point {
    @JvmField var x0 = 0f
    @JvmField var y0 = 0f
    @JvmField var x1 = 0f
    @JvmField var y1 = 0f
    @JvmField var x2 = 0f

    private var stepWidth = 0f

    fun getStep(): Float = stepWidth

    fun setStep(value: Float) {
        stepWidth = value
    }
}
