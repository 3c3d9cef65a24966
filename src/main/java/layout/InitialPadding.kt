package layout

/** A view's padding as it was first laid out (start and end follow the layout direction). */
class InitialPadding(
    @JvmField var start: Int,
    @JvmField var top: Int,
    @JvmField var end: Int,
    @JvmField var bottom: Int,
)
