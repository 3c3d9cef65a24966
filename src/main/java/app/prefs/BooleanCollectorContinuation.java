/*
 * Keeps the resume state for a suspended emit on BooleanPreferenceCollector. When resumed, it
 * records the delivered value, marks its label and calls emit again with itself as the
 * continuation.
 */
package app.prefs;

public final class BooleanCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BooleanPreferenceCollector collector;

    public BooleanCollectorContinuation(BooleanPreferenceCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit. A label of 1 becomes -2147483647, and clearing that bit again
        // gives back 1.
        this.label |= Integer.MIN_VALUE;
        Object emit = collector.emit(null, this);
        return emit;
    }
}
