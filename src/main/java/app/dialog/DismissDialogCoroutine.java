package app.dialog;

public final class DismissDialogCoroutine extends W8.j_2 implements d9.p_2 {
    public final SoundSettingsActivity dialog;

    public DismissDialogCoroutine(SoundSettingsActivity soundSettingsActivity, U8.f_2 continuation) {
        super(2, continuation);
        this.dialog = soundSettingsActivity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 continuation) {
        return new DismissDialogCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DismissDialogCoroutine dismissDialogCoroutine = (DismissDialogCoroutine) create((o9.A_2) scope, (U8.f_2) continuation);
        P8.p_2 unit = P8.p_2.a;
        dismissDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(result);
        this.dialog.dismiss();
        return P8.p_2.a;
    }
}
