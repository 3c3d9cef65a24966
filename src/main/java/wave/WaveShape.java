package wave;

/** The outline a WaveView clips its wave to. */
public enum WaveShape {
    CIRCLE,
    SQUARE
}
