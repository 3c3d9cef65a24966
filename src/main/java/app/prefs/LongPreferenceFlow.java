/*
 * A long flow that sends another flow's values through a LongPrefFlow carrying this flow's key and
 * default. A fresh LongPrefFlow is made for every collect call, so no state is shared between
 * collections.
 */
package app.prefs;

public final class LongPreferenceFlow implements kotlinx.coroutines.flow.Flow {
    public final String key;
    
    public final kotlinx.coroutines.flow.Flow source; 
    public final long defaultValue;

    public LongPreferenceFlow(kotlinx.coroutines.flow.Flow source, String str, long j) {
        this.source = source;
        this.key = str;
        this.defaultValue = j;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        LongPrefFlow LongPrefFlow = new LongPrefFlow(downstream, this.key, this.defaultValue);
        
        // The source emits into the wrapping LongPrefFlow, which in turn holds the downstream
        // collector.
        Object result = source.collect(LongPrefFlow, continuation);
        // COROUTINE_SUSPENDED goes up unchanged so the caller suspends; a completed collection
        // returns Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
