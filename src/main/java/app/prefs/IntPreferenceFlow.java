/*
 * An int flow that feeds another flow's values into an IntPrefFlow built with this flow's key and
 * default. Each collect call builds its own IntPrefFlow, so collections keep separate state.
 */
package app.prefs;

public final class IntPreferenceFlow implements kotlinx.coroutines.flow.Flow {
    public final String key;
    public final int defaultValue;
    public final kotlinx.coroutines.flow.Flow source; 

    public IntPreferenceFlow(kotlinx.coroutines.flow.Flow source, String str, int i) {
        this.source = source;
        this.key = str;
        this.defaultValue = i;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, kotlin.coroutines.Continuation continuation) {
        IntPrefFlow IntPrefFlow = new IntPrefFlow(downstream, this.key, this.defaultValue);
         
        // Values from the source reach downstream only through the IntPrefFlow wrapper.
        Object result = source.collect(IntPrefFlow, continuation);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends; otherwise the result is
        // Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
