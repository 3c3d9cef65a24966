package app.prefs;

public final class SaveLongDataBlock extends W8.SuspendLambda implements d9.Function2 {
    public Object scope;
    public final String key;
    public final long value;
    public final boolean withTimestamp;

    public SaveLongDataBlock(String str, long j, boolean z, U8.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = j;
        this.withTimestamp = z;
    }

    @Override
    public final U8.Continuation create(Object obj, U8.Continuation continuation) {
        SaveLongDataBlock saveLongDataBlock = new SaveLongDataBlock(this.key, this.value, this.withTimestamp, continuation);
        // The receiver obj becomes scope, which invokeSuspend casts to P0.b_2.
        saveLongDataBlock.scope = obj;
        return saveLongDataBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveLongDataBlock saveLongDataBlock = (SaveLongDataBlock) create((P0.b_2) obj, (U8.Continuation) obj2);
        P8.Unit unit = P8.Unit.a;
        // invokeSuspend never suspends here, so Unit is returned without checking its result.
        saveLongDataBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.CoroutineSingletons coroutineSingletons = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        P0.b_2 preferences = (P0.b_2) this.scope;
        String str = this.key;
        P0.e_2 valueKey = U1.f_2.D(str);
        Long boxedValue = new Long(this.value);
        // Throws NullPointerException on a null scope, before anything is written.
        preferences.getClass();
        preferences.d(valueKey, boxedValue);
        if (this.withTimestamp) {
            // The timestamp key is built with the same helper as the value key, so saving "x__udt"
            // directly would land on the timestamp of "x".
            P0.e_2 timestampKey = U1.f_2.D(str + "__udt");
            long currentTimeMillis = System.currentTimeMillis();
            preferences.d(timestampKey, new Long(currentTimeMillis));
        }
        return P8.Unit.a;
    }
}
