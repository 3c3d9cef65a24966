package app.account.settings;

import app.handler.MixedTaskHandler;
import ui.dialog.WaterIntervalDialog;

/**
 * The main-thread block of {@link ScheduledWriteJob}: runs {@code dismissDialogCoroutine}, which
 * shows the chosen interval in its row and closes the interval dialog.
 */
public final class DismissDialogCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MixedTaskHandler $store;
    public final long $time;
    public final WaterIntervalDialog $dialog;

    public DismissDialogCoroutine(MixedTaskHandler mixedTaskHandler, long time, WaterIntervalDialog waterIntervalDialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$store = mixedTaskHandler;
        this.$time = time;
        this.$dialog = waterIntervalDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DismissDialogCoroutine(this.$store, this.$time, this.$dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        DismissDialogCoroutineKt.dismissDialogCoroutine(this.$store, this.$time, this.$dialog);
        return kotlin.Unit.INSTANCE;
    }
}
