package app.prefs;

public final class FloatPreferenceFlow implements r9.g_2 {
    public final String key;
    
    public final a7.A_2 source; 
    public final float defaultValue;

    public FloatPreferenceFlow(a7.A_2 source, String str, float f) {
        this.source = source;
        this.key = str;
        this.defaultValue = f;
    }

    @Override
    public final Object b(r9.h_2 downstream, U8.Continuation continuation) {
        FloatPreferenceCollector FloatPreferenceCollector = new FloatPreferenceCollector(downstream, this.key, this.defaultValue);
        
        // Each collection wraps downstream in a new collector holding key and defaultValue.
        // COROUTINE_SUSPENDED is passed up unchanged, and every other result becomes Unit.
        Object result = source.b(FloatPreferenceCollector, continuation);
        return result == V8.CoroutineSingletons.COROUTINE_SUSPENDED ? result : P8.Unit.a;
    }
}
