package app.solver

/** A solver variable with its nine goal strengths, weakest first. */
class RowVariable {
    @JvmField
    val strengths: FloatArray = FloatArray(9)
}
