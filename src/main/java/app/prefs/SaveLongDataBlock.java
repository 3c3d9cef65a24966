/*
 * A suspend block that writes one long into DataStore MutablePreferences. When its flag is set, it
 * also writes the current epoch-millisecond time under a second long key. create binds the
 * receiver on a fresh instance that keeps the captured key, value and flag, and invoke runs the
 * body directly.
 */
package app.prefs;

public final class SaveLongDataBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final String key;
    public final long value;
    /**
     * When true, key + "__udt" is written too; key "last" also sets "last__udt".
     */
    public final boolean withTimestamp;

    public SaveLongDataBlock(String str, long j, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = j;
        this.withTimestamp = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run copies key, value and flag as they are; only the receiver and continuation are
        // new.
        SaveLongDataBlock saveLongDataBlock = new SaveLongDataBlock(this.key, this.value, this.withTimestamp, continuation);
        saveLongDataBlock.scope = obj;
        return saveLongDataBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveLongDataBlock saveLongDataBlock = (SaveLongDataBlock) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so invoke drops its result and returns Unit.
        saveLongDataBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything is written.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.scope;
        String str = this.key;
        // Both entries use longKey, but their names differ ("last" versus "last__udt"), so neither
        // overwrites the other.
        androidx.datastore.preferences.core.Preferences.Key valueKey = androidx.datastore.preferences.core.PreferencesKeys.longKey(str);
        Long boxedValue = new Long(this.value);
        // Throws NullPointerException if no receiver was bound, before the value is set.
        preferences.getClass();
        preferences.set(valueKey, boxedValue);
        if (this.withTimestamp) {
            androidx.datastore.preferences.core.Preferences.Key timestampKey = androidx.datastore.preferences.core.PreferencesKeys.longKey(str + "__udt");
            // Wall-clock epoch milliseconds, taken after the value entry is written.
            long currentTimeMillis = System.currentTimeMillis();
            preferences.set(timestampKey, new Long(currentTimeMillis));
        }
        return kotlin.Unit.INSTANCE;
    }
}
