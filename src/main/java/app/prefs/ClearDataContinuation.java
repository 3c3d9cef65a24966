package app.prefs;

public final class ClearDataContinuation extends W8.ContinuationImpl {
    public int label;
    public Object result;
    public final BaseFragment store;

    public ClearDataContinuation(BaseFragment store, U8.Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs when clear resumes. It keeps the outcome in result, sets the sign bit of label, and
        // calls clear again with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objClear = store.clear(this);
        return objClear;
    }
}
