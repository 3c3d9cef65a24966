package barcode.writer;

/**
 * Base exception whose stack trace is never filled in.
 */
@SuppressWarnings("serial")
public abstract class BarcodeException extends Exception {

    public static final boolean inTestRun = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
