/*
 * A boolean flow that passes another flow's values through a BooleanPreferenceCollector built from
 * this flow's key and default. Each collect call builds a fresh collector, so separate collections
 * share no collector state.
 */
package app.prefs;

public final class BooleanPreferenceFlow implements kotlinx.coroutines.flow.Flow {
    public final boolean defaultValue;
    public final kotlinx.coroutines.flow.Flow source; 
    public final String key;

    public BooleanPreferenceFlow(kotlinx.coroutines.flow.Flow source, String str, boolean z) {
        this.source = source;
        this.key = str;
        this.defaultValue = z;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        BooleanPreferenceCollector booleanPreferenceCollector = new BooleanPreferenceCollector(downstream, this.key, this.defaultValue);
        
        // Every value the source emits goes to the wrapping collector rather than straight to
        // downstream.
        Object result = source.collect(booleanPreferenceCollector, continuation);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends too; any other
        // completion is reported as Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
