package app.prefs;

public final class ClearPreferencesBlock extends W8.SuspendLambda implements d9.Function2 {
    public Object scope;

    public ClearPreferencesBlock(int i, U8.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final U8.Continuation create(Object obj, U8.Continuation continuation) {
        // create always uses arity 2, whatever the constructor received, and keeps obj as scope.
        ClearPreferencesBlock clearPreferencesBlock = new ClearPreferencesBlock(2, continuation);
        clearPreferencesBlock.scope = obj;
        return clearPreferencesBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearPreferencesBlock clearPreferencesBlock = (ClearPreferencesBlock) create((P0.b_2) obj, (U8.Continuation) obj2);
        P8.Unit unit = P8.Unit.a;
        // invokeSuspend never suspends, so Unit is returned directly.
        clearPreferencesBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.CoroutineSingletons coroutineSingletons = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        P0.b_2 preferences = (P0.b_2) this.scope;
        // b() must run before a.clear(). A null scope throws NullPointerException at b().
        preferences.b();
        preferences.a.clear();
        return P8.Unit.a;
    }
}
