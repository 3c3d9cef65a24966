package app.prefs;

public final class SaveIntDataBlock extends W8.SuspendLambda implements d9.Function2 {
    public Object scope;
    public final String key;
    public final int value;
    public final boolean withTimestamp;

    public SaveIntDataBlock(String str, int i, boolean z, U8.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = i;
        this.withTimestamp = z;
    }

    @Override
    public final U8.Continuation create(Object obj, U8.Continuation continuation) {
        SaveIntDataBlock saveIntDataBlock = new SaveIntDataBlock(this.key, this.value, this.withTimestamp, continuation);
        // The receiver obj becomes scope, which invokeSuspend casts to P0.b_2.
        saveIntDataBlock.scope = obj;
        return saveIntDataBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveIntDataBlock saveIntDataBlock = (SaveIntDataBlock) create((P0.b_2) obj, (U8.Continuation) obj2);
        P8.Unit unit = P8.Unit.a;
        // invokeSuspend never suspends here, so Unit is returned without checking its result.
        saveIntDataBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.CoroutineSingletons coroutineSingletons = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        P0.b_2 preferences = (P0.b_2) this.scope;
        String str = this.key;
        P0.e_2 valueKey = U1.f_2.y(str);
        Integer boxedValue = new Integer(this.value);
        // Throws NullPointerException on a null scope, before anything is written.
        preferences.getClass();
        preferences.d(valueKey, boxedValue);
        if (this.withTimestamp) {
            // The value is written first, then the timestamp under the key plus "__udt". For
            // example, "level" gives "level__udt", which holds currentTimeMillis as a Long.
            P0.e_2 timestampKey = U1.f_2.D(str + "__udt");
            long currentTimeMillis = System.currentTimeMillis();
            preferences.d(timestampKey, new Long(currentTimeMillis));
        }
        return P8.Unit.a;
    }
}
