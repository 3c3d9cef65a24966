/*
 * Decides whether to show the permission guide dialog or go straight on through the host's
 * onConfirm action. It reads a boolean preference on the IO dispatcher and, if it is set, clears
 * it there before checking a configuration value and the permission manager. The state field
 * resumes it after the read (1) or after the clear (2). The guide appears only when the flag was
 * set, the configuration matches and a permission issue is found; every other path calls
 * onConfirm.
 */
package app.dialog;

import app.callback.PermissionManager;
import app.ui.tasks.FlagResumeAction;
import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class CheckPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final PermissionGuideDialog host;
    /**
     * Action run right before host.show() on the path that shows the guide.
     */
    public final FlagResumeAction onDismiss;

    public CheckPermissionCoroutine(PermissionGuideDialog host, FlagResumeAction onDismiss, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new CheckPermissionCoroutine(host, onDismiss, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CheckPermissionCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        var onConfirm = this.host.onConfirm;
        int label = state;
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Runs ReadFlagCoroutine on IO; its Boolean arrives here directly or, after a
                // suspension, as the result argument with label 1.
                ReadFlagCoroutine coro = new ReadFlagCoroutine(2, null);
                state = 1;
                result = BuildersKt.withContext(dispatcher, coro, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                break;
            }
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }

        // Label 2 means the flag has already been cleared, so only the later checks remain.
        if (label != 2) {
            // Flag not set: no guide, just continue through onConfirm.
            if (!((Boolean) result).booleanValue()) {
                onConfirm.invoke();
                return Unit.INSTANCE;
            }

            // The flag was set: clear it before going on
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            ResetFlagCoroutine coro = new ResetFlagCoroutine(2, null);
            state = 2;
            if (BuildersKt.withContext(dispatcher, coro, this) == suspended) {
                return suspended;
            }
        }

        // Only offer the permission guide when the configured value matches
        if (!AppUtils.decodeString("", "").equals(
                app.util2.AppUtils.getConfigString(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")))) {
            onConfirm.invoke();
            return Unit.INSTANCE;
        }

        // An issue exists when hasProtectPermission() is true while isBatteryUnrestricted is
        // false, or else when hasAutoStartPermission() is true.
        boolean hasIssue = PermissionManager.getInstance().hasProtectPermission()
                && !PermissionManager.getInstance().isBatteryUnrestricted(host.activity);
        if (!hasIssue) {
            hasIssue = PermissionManager.getInstance().hasAutoStartPermission();
        }
        // On the guide path onDismiss runs first and then the dialog is shown; onConfirm is not
        // called here.
        if (hasIssue) {
            FlagResumeAction callback = this.onDismiss;
            callback.invoke();
            host.show();
        } else {
            onConfirm.invoke();
        }

        return Unit.INSTANCE;
    }
}
