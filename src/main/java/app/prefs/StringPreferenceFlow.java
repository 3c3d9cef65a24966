/*
 * A string flow that passes another flow's values through a StringPreferenceCollector built from
 * this flow's key and default. Each collect call creates its own collector, so concurrent
 * collections share none.
 */
package app.prefs;

public final class StringPreferenceFlow implements kotlinx.coroutines.flow.Flow {
    public final String key;
    public final kotlinx.coroutines.flow.Flow source; 
    public final String defaultValue;

    public StringPreferenceFlow(kotlinx.coroutines.flow.Flow source, String str, String str2) {
        this.source = source;
        this.key = str;
        this.defaultValue = str2;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        StringPreferenceCollector stringPreferenceCollector = new StringPreferenceCollector(downstream, this.key, this.defaultValue);
        
        // The source emits into the wrapping collector, which forwards to the real downstream.
        Object result = source.collect(stringPreferenceCollector, continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other completion
        // becomes Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
