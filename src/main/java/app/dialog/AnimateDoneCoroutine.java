/*
 * Suspend lambda that waits 500 ms, then marks ring2 of the permission guide dialog as finished
 * and may close the dialog after a further 1.5 s hold. The state field is the resume point: 0 at
 * start, 1 after the first delay, 2 after the hold. It works beside AnimateLoadingCoroutine, which
 * handles ring1, and the two coordinate only through the host's stepFlags and the visibility of
 * each other's icons. Before each UI step it checks that the activity and the dialog are still
 * alive, and an exception ends in a plain dismiss attempt.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import app.binding2.PermissionGuideBinding;
import round.RoundDelegate;
import round.RoundDelegateHolder;
import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class AnimateDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label, set just before each suspending delay so the next invokeSuspend call knows
     * which step to continue from.
     */
    public int state;
    public final PermissionGuideDialog host;

    public AnimateDoneCoroutine(PermissionGuideDialog host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    /**
     * Builds a fresh instance bound to the same host, so each launch keeps its own state.
     */
    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new AnimateDoneCoroutine(host, completion);
    }

    /**
     * Entry point used by the coroutine builder: creates a new instance and starts it with Unit as
     * the first result.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnimateDoneCoroutine) this.create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state;
        PermissionGuideBinding binding = this.host.binding;
        Activity activity = this.host.activity;

        // Label 0 checks the incoming result here; labels 1 and 2 check it inside the try below,
        // so a failed resume is caught there instead of escaping.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }

        try {
            if (label != 2) {
                if (label == 0) {
                    state = 1;
                    if (DelayKt.delay(500L, this) == suspended) {
                        return suspended;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }

                // The first delay can outlive the screen, so stop without touching views if the
                // activity is ending or the dialog is no longer showing.
                if (activity.isFinishing() || activity.isDestroyed() || !this.host.isShowing()) {
                    return Unit.INSTANCE;
                }

                // Paint the ring in one solid color and swap the error icon for the check icon
                RoundDelegateHolder ringHolder = binding.ring2;
                AppUtils.decodeString("", "");
                RoundDelegate delegate = ringHolder.getRoundDelegate();
                // Both gradient entries get the same color, and setTint is called once with the
                // delegate disabled and once enabled.
                delegate.enabled = false;
                int[] colors = new int[2];
                int color = Color.parseColor(AppUtils.decodeString("", ""));
                delegate.color = color;
                colors[0] = color;
                colors[1] = color;
                delegate.colors = colors;
                delegate.setTint();
                delegate.enabled = true;
                delegate.setTint();
                binding.errorIcon.setVisibility(View.GONE);
                binding.checkIcon.setVisibility(View.VISIBLE);

                // With stepFlags 1 this ring alone triggers the dismissal; with 3 it does so only
                // if the done icon from the other ring is already visible; any other value leaves
                // the dialog open.
                int stepFlags = host.stepFlags;
                if (stepFlags != 1) {
                    if (stepFlags != 3) {
                        return Unit.INSTANCE;
                    }
                    View doneIcon = binding.doneIcon;
                    AppUtils.decodeString("", "");
                    if (doneIcon.getVisibility() != View.VISIBLE) {
                        return Unit.INSTANCE;
                    }
                }
                // Label 2 resumes after the hold and goes straight to the dismissal check.
                state = 2;
                if (DelayKt.delay(1500L, this) == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }

            // Checked again because the activity or dialog may have ended during the hold.
            if (!activity.isFinishing() && !activity.isDestroyed() && this.host.isShowing()) {
                this.host.dismissSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (this.host.isShowing()) {
                    this.host.dismiss();
                }
            } catch (Exception inner) {
                inner.printStackTrace();
            }
        }

        return Unit.INSTANCE;
    }
}
