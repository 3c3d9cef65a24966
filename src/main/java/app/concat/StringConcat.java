package app.concat;

/** Joins texts for the log. */
public final class StringConcat {
    private StringConcat() {
    }

    /** [first] followed by [second]. */
    public static String join(String first, String second) {
        return first + second;
    }
}
