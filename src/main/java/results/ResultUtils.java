package results;

/** Helpers for the Result values that resumed coroutines receive. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception that a failed Result carries; does nothing for a value. */
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
