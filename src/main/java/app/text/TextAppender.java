package app.text;

/** Builds "hour:minute" texts. */
public final class TextAppender {
    private TextAppender() {
    }

    /** Appends the whole number then the separator. */
    public static void appendWithSeparator(Number value, StringBuilder builder, char separator) {
        builder.append(value.intValue());
        builder.append(separator);
    }
}
