package app.account.settings;

import app.handler.MixedTaskHandler;
import strings.StringDecoder;
import coroutine.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutine.android.UiDispatcher;
import coroutine.scheduling.CoroutineContextProvider;
import ui.dialog.WaterIntervalDialog;

public final class ScheduledWriteJob extends coroutine.internal.SuspendLambda implements functions.Function2 {
    public final WaterIntervalDialog $writer;
    public final MixedTaskHandler $store;
    public final long $time;
    public int label;

    public ScheduledWriteJob(MixedTaskHandler mixedTaskHandler, long time, WaterIntervalDialog waterIntervalDialog, coroutine.context.Continuation2 continuation2) {
        super(2, continuation2);
        this.$store = mixedTaskHandler;
        this.$time = time;
        this.$writer = waterIntervalDialog;
    }

    @Override
    public final coroutine.context.Continuation2 create(Object obj, coroutine.context.Continuation2 continuation2) {
        MixedTaskHandler mixedTaskHandler = this.$store;
        long time = this.$time;
        WaterIntervalDialog waterIntervalDialog = this.$writer;
        return new ScheduledWriteJob(mixedTaskHandler, time, waterIntervalDialog, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduledWriteJob) create((coroutine.CoroutineScope) obj, (coroutine.context.Continuation2) obj2)).invokeSuspend(runtime.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine.intrinsics.CoroutineSingletons coroutineSingletons = coroutine.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            app.util3.AppUtils.throwIfFailure(obj);
        } else {
            app.util3.AppUtils.throwIfFailure(obj);
            CoroutineContextProvider coroutineContextProvider = CoroutineDispatchers.defaultDispatcher;
            UiDispatcher coroutineContext = app.lockfree.MainDispatcher.dispatcher;
            WaterIntervalDialog waterIntervalDialog = this.$writer;
            MixedTaskHandler mixedTaskHandler = this.$store;
            long time = this.$time;
            DismissDialogCoroutine block = new DismissDialogCoroutine(mixedTaskHandler, time, waterIntervalDialog, null);
            this.label = 1;
            if (CoroutineBuilders.withContext(coroutineContext, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return runtime.Unit.INSTANCE;
    }
}
