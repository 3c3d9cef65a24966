/*
 * Keeps the resume state for KotStoreModel.saveBooleanData. When resumed, it records the delivered
 * value, sets the label's sign bit and calls saveBooleanData again with itself.
 */
package app.prefs;

public final class SaveBooleanDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String key;
    public Object result;
    public final KotStoreModel store;

    public SaveBooleanDataContinuation(KotStoreModel store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with a null key, a false value and a false flag. The return, possibly
        // COROUTINE_SUSPENDED, goes straight back to the resumer.
        Object objSaveBooleanData = store.saveBooleanData(null, false, false, this);
        return objSaveBooleanData;
    }
}
