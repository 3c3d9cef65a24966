package app.util4;

/**
 * One DataMatrix encodation mode (ASCII, C40, Text, X12, EDIFACT, Base 256): encodes characters of
 * the {@link EncoderState} from its position on and sets {@link EncoderState#e} when another mode
 * should take over.
 */
public interface DataMatrixEncoder {
    void k(EncoderState encoderState);
}
