/*
 * Keeps the resume state for a suspended emit on LongPrefFlow. When resumed, it records the
 * delivered value, flags the label and re-enters emit with itself.
 */
package app.prefs;

public final class LongCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final LongPrefFlow collector;

    public LongCollectorContinuation(LongPrefFlow collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit alone: label 1 becomes -2147483647, and masking that bit off gives 1.
        this.label |= Integer.MIN_VALUE;
        Object emit = collector.emit(null, this);
        return emit;
    }
}
