package barcode.writer;

/**
 * Shared instance that carries an empty stack trace.
 */
@SuppressWarnings("serial")
public final class PreallocatedException extends BarcodeException {

    public static final PreallocatedException INSTANCE = new PreallocatedException();

    static {
        INSTANCE.setStackTrace(EMPTY_STACK);
    }
}
