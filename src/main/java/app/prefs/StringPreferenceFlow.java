package app.prefs;

public final class StringPreferenceFlow implements r9.g_2 {
    public final String key;
    public final a7.A_2 source; 
    public final String defaultValue;

    public StringPreferenceFlow(a7.A_2 source, String str, String str2) {
        this.source = source;
        this.key = str;
        this.defaultValue = str2;
    }

    @Override
    public final Object b(r9.h_2 downstream, U8.Continuation continuation) {
        StringPreferenceCollector stringPreferenceCollector = new StringPreferenceCollector(downstream, this.key, this.defaultValue);
        
        // Each collection gets its own collector holding key and defaultValue, which may be null.
        // COROUTINE_SUSPENDED is passed up unchanged, and any other result is replaced by Unit.
        Object result = source.b(stringPreferenceCollector, continuation);
        return result == V8.CoroutineSingletons.COROUTINE_SUSPENDED ? result : P8.Unit.a;
    }
}
