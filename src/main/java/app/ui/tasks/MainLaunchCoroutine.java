/*
 * Coroutine body that switches to the IO dispatcher and runs MainSyncCoroutine there with the same
 * update info and activity, waiting until it finishes. It is a two-state machine: label 0 starts
 * the call, label 1 is the resumption after withContext suspended, and any other label is an
 * error. Both the immediate and resumed paths return Unit.
 */
package app.ui.tasks;

import app.nav.IntentLauncher;
import strings.StringDecoder;
import app.util.AppUtils;
import appupdate.UpdateInfo;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public int label;
    /**
     * Passed unchanged to MainSyncCoroutine, which searches for its key in stored preferences.
     */
    public final UpdateInfo repository;

    public MainLaunchCoroutine(UpdateInfo updateInfo, Continuation continuation, MainActivity mainActivity) {
        super(2, continuation);
        this.activity = mainActivity;
        this.repository = updateInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainLaunchCoroutine(this.repository, continuation, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 are valid; any other value means the frame was resumed in an
                // impossible state.
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // Set before the call so that, if withContext suspends, the next invokeSuspend goes
            // straight to the label-1 branch and returns Unit.
            this.label = 1;
            IntentLauncher companion = MainActivity.tabFactory;
            Object withContext = CoroutineLauncher.withContext(Dispatchers.getIO(), new MainSyncCoroutine(this.repository, null, this.activity), this);
            // A non-suspended result is discarded in favour of Unit; only the suspended marker is
            // passed up so the caller knows to wait.
            if (withContext != coroutineSingletons) {
                withContext = unit;
            }
            if (withContext == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return unit;
    }
}
