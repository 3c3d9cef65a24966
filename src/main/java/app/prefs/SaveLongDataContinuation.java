/*
 * Keeps the resume state for KotStoreModel.saveLongData. When resumed, it records the delivered
 * value, flags the label and re-enters saveLongData with itself.
 */
package app.prefs;

public final class SaveLongDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public String key;
    public Object result;
    public final KotStoreModel store;

    public SaveLongDataContinuation(KotStoreModel store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Called with a null key, 0L and a false flag. Its return, possibly COROUTINE_SUSPENDED,
        // goes straight back to the resumer.
        Object objSaveLongData = store.saveLongData(null, 0L, false, this);
        return objSaveLongData;
    }
}
