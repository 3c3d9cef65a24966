/*
 * Preferences edit lambda that stores a value under a given key and records the current time in
 * milliseconds under the pref's key name with "__udt" appended. create keeps the
 * MutablePreferences receiver in L$0, and invokeSuspend reads it back and sets both entries in the
 * same edit. No step suspends, so invoke runs the body once and returns Unit.
 */
package app.analytics2;

import app.handler.StorageUtil;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class UserDataWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $v;
    public final app.prefs.KotStorePref this$0;
    /**
     * Holds the edit receiver, since invokeSuspend gets only the result argument.
     */
    public Object L$0;
    public final Preferences.Key $key;

    public UserDataWriter(Preferences.Key eventKey, Object obj, app.prefs.KotStorePref eventParam, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$key = eventKey;
        this.$v = obj;
        this.this$0 = eventParam;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        Object obj2 = this.$v;
        app.prefs.KotStorePref eventParam = this.this$0;
        UserDataWriter userDataWriter = new UserDataWriter(this.$key, obj2, eventParam, continuation2);
        // Each created instance writes into the preferences passed to create for that edit.
        userDataWriter.L$0 = obj;
        return userDataWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserDataWriter userDataWriter = (UserDataWriter) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        userDataWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences eventBundle = (MutablePreferences) this.L$0;
        Preferences.Key eventKey = this.$key;
        // The value is stored as given, so its type must match the key.
        eventBundle.set(eventKey, this.$v);
        // Example: for a getKey() of "goal", the timestamp goes to "goal__udt", a Long key from
        // StorageUtil.nameOf.
        Preferences.Key nameKey = StorageUtil.nameOf(this.this$0.getKey() + "__udt");
        long currentTimeMillis = System.currentTimeMillis();
        // Set in the same edit as the value, so the timestamp and the value are saved together.
        eventBundle.set(nameKey, new Long(currentTimeMillis));
        return kotlin.Unit.INSTANCE;
    }
}
