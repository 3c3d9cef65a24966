/*
 * A suspend block that stores one float in DataStore MutablePreferences under a float key. When
 * its flag is set, it also stores the current epoch-millisecond time under a long key. create
 * copies the captured key, value and flag into a new instance holding the receiver, and invoke
 * runs the body at once.
 */
package app.prefs;

public final class SaveFloatDataBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final String key;
    public final float value;
    /**
     * When true, an extra long entry named key + "__udt" is written; key "volume" gives
     * "volume__udt".
     */
    public final boolean withTimestamp;

    public SaveFloatDataBlock(String str, float f, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = f;
        this.withTimestamp = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the receiver and continuation change per run; key, value and flag are copied as
        // they are.
        SaveFloatDataBlock saveFloatDataBlock = new SaveFloatDataBlock(this.key, this.value, this.withTimestamp, continuation);
        saveFloatDataBlock.scope = obj;
        return saveFloatDataBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveFloatDataBlock saveFloatDataBlock = (SaveFloatDataBlock) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Nothing in the body suspends, so invoke ignores its result and returns Unit.
        saveFloatDataBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result rather than writing anything.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
        String str = this.key;
        // The float key and the later long key differ in name and type, so the two entries stay
        // separate.
        androidx.datastore.preferences.core.Preferences.Key valueKey = androidx.datastore.preferences.core.PreferencesKeys.floatKey(str);
        Float boxedValue = new Float(this.value);
        // Throws NullPointerException if scope was never bound, before any write happens.
        preferences.getClass();
        preferences.set(valueKey, boxedValue);
        if (this.withTimestamp) {
            androidx.datastore.preferences.core.Preferences.Key timestampKey = androidx.datastore.preferences.core.PreferencesKeys.longKey(str + "__udt");
            // Epoch milliseconds from the wall clock, taken after the float has been set.
            long currentTimeMillis = System.currentTimeMillis();
            preferences.set(timestampKey, new Long(currentTimeMillis));
        }
        return kotlin.Unit.INSTANCE;
    }
}
