/*
 * Keeps the resume state for KotStoreModel.clear. When resumed, it stores the delivered value,
 * sets the label's sign bit and calls clear again with itself.
 */
package app.prefs;

public final class ClearDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final KotStoreModel store;

    public ClearDataContinuation(KotStoreModel store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever clear returns, including COROUTINE_SUSPENDED, goes straight back to whoever
        // resumed this continuation.
        Object objClear = store.clear(this);
        return objClear;
    }
}
