/*
 * Runs as a coroutine body that hands the held handler, time value and interval dialog to a
 * DismissDialogCoroutine and runs that on the main dispatcher, then finishes with Unit.
 * invokeSuspend is a two-state machine: state 0 builds and starts the main-thread block, and state
 * 1 resumes once it has finished. Unlike the flag-reset jobs, it checks no preference and writes
 * none. create copies the three captured values into a fresh instance, and invoke chains create
 * with invokeSuspend.
 */
package app.account.settings;

import app.handler.MixedTaskHandler;
import strings.StringDecoder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import ui.dialog.WaterIntervalDialog;

public final class ScheduledWriteJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WaterIntervalDialog $writer;
    public final MixedTaskHandler $store;
    public final long $time;
    /**
     * Resume point: 0 before the dialog block starts and 1 after withContext has been called.
     */
    public int label;

    public ScheduledWriteJob(MixedTaskHandler mixedTaskHandler, long time, WaterIntervalDialog waterIntervalDialog, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$store = mixedTaskHandler;
        this.$time = time;
        this.$writer = waterIntervalDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        MixedTaskHandler mixedTaskHandler = this.$store;
        long time = this.$time;
        WaterIntervalDialog waterIntervalDialog = this.$writer;
        return new ScheduledWriteJob(mixedTaskHandler, time, waterIntervalDialog, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduledWriteJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // A resumption with label 1 only checks the result for failure and then returns Unit.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            CoroutineDispatcher coroutineContextProvider = Dispatchers.getDefault();
            MainCoroutineDispatcher coroutineContext = Dispatchers.getMain();
            WaterIntervalDialog waterIntervalDialog = this.$writer;
            MixedTaskHandler mixedTaskHandler = this.$store;
            long time = this.$time;
            // The three captured values are passed in the order that DismissDialogCoroutine's
            // constructor takes them; the null completion is replaced by withContext.
            DismissDialogCoroutine block = new DismissDialogCoroutine(mixedTaskHandler, time, waterIntervalDialog, null);
            this.label = 1;
            // A suspended result is passed back up, and this method is called again with label 1
            // when the dialog block completes.
            if (BuildersKt.withContext(coroutineContext, block, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
