package finder

/** Where a view finder looks for its views; [EMPTY]: in the screen that asks. */
class Source private constructor() {
    companion object {
        @JvmField
        val EMPTY = Source()
    }
}
