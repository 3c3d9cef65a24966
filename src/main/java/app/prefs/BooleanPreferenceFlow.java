package app.prefs;

public final class BooleanPreferenceFlow implements r9.g_2 {
    public final boolean defaultValue;
    public final a7.A_2 source; 
    public final String key;

    public BooleanPreferenceFlow(a7.A_2 source, String str, boolean z) {
        this.source = source;
        this.key = str;
        this.defaultValue = z;
    }

    @Override
    public final Object b(r9.h_2 downstream, U8.Continuation continuation) {
        BooleanPreferenceCollector booleanPreferenceCollector = new BooleanPreferenceCollector(downstream, this.key, this.defaultValue);
        
        // Each collection wraps downstream in a new collector carrying key and defaultValue. A
        // COROUTINE_SUSPENDED result is returned unchanged so the caller suspends, and anything
        // else becomes Unit.
        Object result = source.b(booleanPreferenceCollector, continuation);
        return result == V8.CoroutineSingletons.COROUTINE_SUSPENDED ? result : P8.Unit.a;
    }
}
