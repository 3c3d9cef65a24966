/*
 * Keeps the resume state for KotStoreModel.saveStringData. When resumed, it stores the delivered
 * value, sets the label's sign bit and calls saveStringData again with itself.
 */
package app.prefs;

public final class SaveStringDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String key;
    public Object result;
    public final KotStoreModel store;

    public SaveStringDataContinuation(KotStoreModel store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with a null key, a null value and a false flag. The result, COROUTINE_SUSPENDED
        // included, is returned unchanged.
        Object objSaveStringData = store.saveStringData(null, null, false, this);
        return objSaveStringData;
    }
}
