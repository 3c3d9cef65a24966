/*
 * A Throwable that skips stack trace capture, which keeps creating it cheap; it carries a message
 * and an integer kind set at construction.
 */
package app.future;

public final class StackTraceFreeException extends Throwable {
    public final int kind;

    public StackTraceFreeException(String message, int i) {
        super(message);
        this.kind = i;
    }

    // Never captures a stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                return this;
            default:
                return this;
        }
    }
}
