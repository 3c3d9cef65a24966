package app.util4

/**
 * One DataMatrix encodation mode (ASCII, C40, Text, X12, EDIFACT, Base 256): encodes characters of
 * [EncoderState] from its position on and sets [EncoderState.e] when another mode should take over.
 */
interface DataMatrixEncoder {
    fun k(encoderState: EncoderState)
}
