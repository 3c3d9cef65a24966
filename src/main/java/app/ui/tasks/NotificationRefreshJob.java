/*
 * Waits one second, then refreshes the foreground notification, written as a two-state suspend
 * state machine. The state field marks where to go on resume: 0 starts the delay, and 1 continues
 * after it. Whether delay returns inline or resumes later, the same check follows. The activity
 * must not be finishing and must be RESUMED before ForegroundNotificationService.requestUpdate is
 * called.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import strings.StringDecoder;
import com.android.waterplan.reminder.ForegroundNotificationService;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity;

public final class NotificationRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume label: 0 before the delay, 1 after it.
     */
    public int state;
    public final GuideLanguageActivity activity;

    public NotificationRefreshJob(GuideLanguageActivity guideLanguageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = guideLanguageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationRefreshJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike a plain call, invoke returns invokeSuspend's result, so the caller may get
        // COROUTINE_SUSPENDED while the delay is pending.
        return ((NotificationRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Waits one second, then refreshes the foreground notification while the screen is still resumed.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                // The resumed path. A failure delivered while suspended is rethrown here before
                // the activity is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                GuideLanguageActivity guideLanguageActivity = this.activity;
                if (!guideLanguageActivity.isFinishing()) {
                    // RESUMED is the highest Lifecycle.State, so compareTo being at least 0 means
                    // the state is exactly RESUMED.
                    if (guideLanguageActivity.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                        ForegroundNotificationService.Companion.requestUpdate(guideLanguageActivity);
                    }
                }
                return Unit.INSTANCE;
            }
            // Any state other than 0 or 1 cannot be reached through normal resumption, so it fails
            // with an exception.
            throw new IllegalStateException(StringDecoder.decodeString("", ""));
        }
        kotlin.ResultKt.throwOnFailure(obj);
        // Set before the delay, so the resumption after one second enters the state 1 branch.
        this.state = 1;
        // When delay suspends, the marker goes back to the caller. If it returns at once, the code
        // below runs inline.
        if (kotlinx.coroutines.DelayKt.delay(1000L, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        GuideLanguageActivity guideLanguageActivity2 = this.activity;
        if (!guideLanguageActivity2.isFinishing()) {
            if (guideLanguageActivity2.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                ForegroundNotificationService.Companion.requestUpdate(guideLanguageActivity2);
            }
        }
        return Unit.INSTANCE;
    }
}
