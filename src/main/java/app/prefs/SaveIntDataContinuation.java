/*
 * Keeps the resume state for KotStoreModel.saveIntData. When resumed, it saves the delivered
 * value, sets the label's sign bit and calls saveIntData again with itself.
 */
package app.prefs;

public final class SaveIntDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String key;
    public Object result;
    public final KotStoreModel store;

    public SaveIntDataContinuation(KotStoreModel store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with a null key, 0 and a false flag. Whatever comes back, COROUTINE_SUSPENDED
        // included, is returned unchanged.
        Object objSaveIntData = store.saveIntData(null, 0, false, this);
        return objSaveIntData;
    }
}
