package app.prefs;

public final class IntPreferenceFlow implements r9.g_2 {
    public final String key;
    public final int defaultValue;
    public final a7.A_2 source; 

    public IntPreferenceFlow(a7.A_2 source, String str, int i) {
        this.source = source;
        this.key = str;
        this.defaultValue = i;
    }

    @Override
    public final Object b(r9.h_2 downstream, U8.Continuation continuation) {
        IntPrefFlow IntPrefFlow = new IntPrefFlow(downstream, this.key, this.defaultValue);
         
        // Each collection wraps downstream in a new collector bound to key and default.
        // COROUTINE_SUSPENDED is passed up unchanged, and any other result becomes Unit.
        Object result = source.b(IntPrefFlow, continuation);
        return result == V8.CoroutineSingletons.COROUTINE_SUSPENDED ? result : P8.Unit.a;
    }
}
