package app.prefs;

public final class SaveFloatDataBlock extends W8.SuspendLambda implements d9.Function2 {
    public Object scope;
    public final String key;
    public final float value;
    public final boolean withTimestamp;

    public SaveFloatDataBlock(String str, float f, boolean z, U8.Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.value = f;
        this.withTimestamp = z;
    }

    @Override
    public final U8.Continuation create(Object obj, U8.Continuation continuation) {
        SaveFloatDataBlock saveFloatDataBlock = new SaveFloatDataBlock(this.key, this.value, this.withTimestamp, continuation);
        // The receiver obj becomes scope, which invokeSuspend casts to P0.b_2.
        saveFloatDataBlock.scope = obj;
        return saveFloatDataBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveFloatDataBlock saveFloatDataBlock = (SaveFloatDataBlock) create((P0.b_2) obj, (U8.Continuation) obj2);
        P8.Unit unit = P8.Unit.a;
        // invokeSuspend never suspends here, so Unit is returned without checking its result.
        saveFloatDataBlock.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.CoroutineSingletons coroutineSingletons = V8.CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        P0.b_2 preferences = (P0.b_2) this.scope;
        String str = this.key;
        P0.e_2 valueKey = U1.f_2.n(str);
        Float boxedValue = new Float(this.value);
        // Throws NullPointerException on a null scope, before anything is written.
        preferences.getClass();
        preferences.d(valueKey, boxedValue);
        if (this.withTimestamp) {
            // The value is written first, then the timestamp under the key plus "__udt". For
            // example, "speed" gives "speed__udt", which holds currentTimeMillis as a Long.
            P0.e_2 timestampKey = U1.f_2.D(str + "__udt");
            long currentTimeMillis = System.currentTimeMillis();
            preferences.d(timestampKey, new Long(currentTimeMillis));
        }
        return P8.Unit.a;
    }
}
