package app.format;

import java.text.DecimalFormat;

/**
 * A [Formatter] for values specified as [Float] values.
 */
public final class FloatFormatter extends Formatter {
    public int decimals;
    public DecimalFormat formatter;
    @Override
    public final String format2(float value) {
        return formatter.format(value);
    }

}
