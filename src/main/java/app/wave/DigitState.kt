package app.wave

/** One digit of a rolling number: the digit it rolls from, the one it rolls to, and how many steps it rolls. */
data class DigitState(
    val from: Int,
    val to: Int,
    val scrollDistance: Int
)
