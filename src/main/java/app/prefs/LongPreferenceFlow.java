package app.prefs;

public final class LongPreferenceFlow implements r9.g_2 {
    public final String key;
    
    public final a7.A_2 source; 
    public final long defaultValue;

    public LongPreferenceFlow(a7.A_2 source, String str, long j) {
        this.source = source;
        this.key = str;
        this.defaultValue = j;
    }

    @Override
    public final Object b(r9.h_2 downstream, U8.Continuation continuation) {
        LongPrefFlow LongPrefFlow = new LongPrefFlow(downstream, this.key, this.defaultValue);
        
        // Each collection wraps downstream in a new collector holding key and defaultValue.
        // COROUTINE_SUSPENDED is returned as is, and anything else is replaced by Unit.
        Object result = source.b(LongPrefFlow, continuation);
        return result == V8.CoroutineSingletons.COROUTINE_SUSPENDED ? result : P8.Unit.a;
    }
}
