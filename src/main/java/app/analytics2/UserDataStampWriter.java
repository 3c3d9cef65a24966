package app.analytics2;

import app.handler.StorageUtil;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class UserDataStampWriter extends coroutine.internal.SuspendLambda implements Function2 {
    public final Object $v;
    public final com.facebook.appevents.k_2 this$0;
    public Object L$0;
    public final Preferences.Key $key;

    public UserDataStampWriter(Preferences.Key eventKey, Object obj, com.facebook.appevents.k_2 eventParam, coroutine.context.Continuation2 continuation2) {
        super(2, continuation2);
        this.$key = eventKey;
        this.$v = obj;
        this.this$0 = eventParam;
    }

    @Override
    public final coroutine.context.Continuation2 create(Object obj, coroutine.context.Continuation2 continuation2) {
        Object obj2 = this.$v;
        com.facebook.appevents.k_2 eventParam = this.this$0;
        UserDataStampWriter userDataStampWriter = new UserDataStampWriter(this.$key, obj2, eventParam, continuation2);
        userDataStampWriter.L$0 = obj;
        return userDataStampWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserDataStampWriter userDataStampWriter = (UserDataStampWriter) create((MutablePreferences) obj, (coroutine.context.Continuation2) obj2);
        runtime.Unit unit = runtime.Unit.INSTANCE;
        userDataStampWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine.intrinsics.CoroutineSingletons coroutineSingletons = coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        util.AppUtils.throwIfFailure(obj);
        MutablePreferences eventBundle = (MutablePreferences) this.L$0;
        Preferences.Key eventKey = this.$key;
        eventBundle.set(eventKey, this.$v);
        Preferences.Key nameKey = StorageUtil.nameOf(this.this$0.i() + "__udt");
        long currentTimeMillis = System.currentTimeMillis();
        eventBundle.set(nameKey, new Long(currentTimeMillis));
        return runtime.Unit.INSTANCE;
    }
}
