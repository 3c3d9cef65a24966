/*
 * Keeps the resume state for KotStoreModel.saveFloatData. When resumed, it stores the delivered
 * value, flags the label and re-enters saveFloatData with itself.
 */
package app.prefs;

public final class SaveFloatDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String key;
    public Object result;
    public final KotStoreModel store;

    public SaveFloatDataContinuation(KotStoreModel store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with a null key, 0.0f and a false flag. Its return, including
        // COROUTINE_SUSPENDED, passes straight back to the resumer.
        Object objSaveFloatData = store.saveFloatData(null, 0.0f, false, this);
        return objSaveFloatData;
    }
}
