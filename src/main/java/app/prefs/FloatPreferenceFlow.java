/*
 * A float flow that routes another flow's values through a FloatPreferenceCollector carrying this
 * flow's key and default. A new collector is made on every collect call, so collections do not
 * share one.
 */
package app.prefs;

public final class FloatPreferenceFlow implements kotlinx.coroutines.flow.Flow {
    public final String key;
    
    public final kotlinx.coroutines.flow.Flow source; 
    public final float defaultValue;

    public FloatPreferenceFlow(kotlinx.coroutines.flow.Flow source, String str, float f) {
        this.source = source;
        this.key = str;
        this.defaultValue = f;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        FloatPreferenceCollector FloatPreferenceCollector = new FloatPreferenceCollector(downstream, this.key, this.defaultValue);
        
        // The source delivers each value to the wrapping collector, which holds the real
        // downstream.
        Object result = source.collect(FloatPreferenceCollector, continuation);
        // Passes COROUTINE_SUSPENDED up so the caller suspends; a finished collection is reported
        // as Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
