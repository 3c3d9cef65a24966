/*
 * Preferences edit lambda that stores a value under a given key and, beside it, the current
 * wall-clock time in milliseconds under the pref's key name with "__udt" appended. create keeps
 * the MutablePreferences receiver in L$0, and invokeSuspend reads it back and writes both entries
 * in the same edit. The body never suspends, so there is no label, and invoke returns Unit after
 * running it.
 */
package app.analytics2;

import app.handler.StorageUtil;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class UserDataStampWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Object $v;
    public final app.prefs.KotStorePref this$0;
    /**
     * Holds the edit receiver, because invokeSuspend receives only the result argument and not the
     * preferences being edited.
     */
    public Object L$0;
    public final Preferences.Key $key;

    public UserDataStampWriter(Preferences.Key eventKey, Object obj, app.prefs.KotStorePref eventParam, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$key = eventKey;
        this.$v = obj;
        this.this$0 = eventParam;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        Object obj2 = this.$v;
        app.prefs.KotStorePref eventParam = this.this$0;
        UserDataStampWriter userDataStampWriter = new UserDataStampWriter(this.$key, obj2, eventParam, continuation2);
        // Set on the new instance so that a lambda created per edit writes into that edit's
        // preferences.
        userDataStampWriter.L$0 = obj;
        return userDataStampWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserDataStampWriter userDataStampWriter = (UserDataStampWriter) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        userDataStampWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences eventBundle = (MutablePreferences) this.L$0;
        Preferences.Key eventKey = this.$key;
        // The value is written unchecked, so it must match the type of the key or a later read of
        // that key may fail.
        eventBundle.set(eventKey, this.$v);
        // Example: a pref whose getKey() is "volume" gets its timestamp at "volume__udt", built as
        // a Long key by StorageUtil.nameOf.
        Preferences.Key nameKey = StorageUtil.nameOf(this.this$0.getKey() + "__udt");
        long currentTimeMillis = System.currentTimeMillis();
        // Written in the same edit as the value, so both entries are saved together.
        eventBundle.set(nameKey, new Long(currentTimeMillis));
        return kotlin.Unit.INSTANCE;
    }
}
