/*
 * Closes the sound settings dialog from inside a coroutine. SaveSoundSettingsCoroutine passes it
 * to withContext on the main dispatcher, and its single step calls dismiss on the held
 * SoundSettingsActivity. It never suspends, so it keeps no label state.
 */
package app.dialog;

public final class DismissDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SoundSettingsActivity dialog;

    public DismissDialogCoroutine(SoundSettingsActivity soundSettingsActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = soundSettingsActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance bound to the same dialog and the new continuation; the
        // value argument is ignored.
        return new DismissDialogCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DismissDialogCoroutine dismissDialogCoroutine = (DismissDialogCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, which is also what
        // invokeSuspend returns.
        dismissDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        this.dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
