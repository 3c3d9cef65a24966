/*
 * Runs a DailyStatsUpdater block on the IO dispatcher. withContext then returns to the caller's
 * context, where the job refreshes the settings screen: it swaps in a dialog fragment if
 * findDialogFragment returns one, rebinds the IntConfigBase row built by BuildSettingsListJob, and
 * runs ActivityStateChecker.check. The label field holds the resume point across this single
 * suspension.
 */
package app.account.settings;

import app.binding.ActivityStateChecker;
import app.util.AppUtils;
import app.water.DailyStatsUpdater;

public final class CleanupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final SettingsFragment owner;

    public CleanupJob(SettingsFragment settingsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CleanupJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanupJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // Setting label before the call means a suspended resume continues at case 1
                // rather than starting the IO work again.
                this.label = 1;
                if (kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new DailyStatsUpdater(2, null), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // If the IO block failed or the job was cancelled, throwOnFailure rethrows here,
                // and none of the screen refresh below runs.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        final SettingsFragment settingsFragment = this.owner;
        ActionItem actionItem = settingsFragment.findDialogFragment();
        // replaceDialogFragment is called only when findDialogFragment returns a non-null item.
        if (actionItem != null) {
            settingsFragment.replaceDialogFragment(actionItem);
        }
        // The lookup uses the row id given to the IntConfigBase in BuildSettingsListJob. If the
        // list has not been built or the fragment is detached, no rebind happens.
        IntConfigBase reminderItem = (IntConfigBase) settingsFragment.getContainer().getRowDescriptor(2131362756);
        if (reminderItem != null && settingsFragment.isAdded() && (IntConfigBase) settingsFragment.getContainer().getRowDescriptor(2131362756) != null) {
            settingsFragment.getContainer().bindRow(2131362756, reminderItem);
        }
        kotlin.Lazy lazyState = ActivityStateChecker.lazyState;
        // requireContext here needs the fragment to still be attached when the IO work completes.
        ActivityStateChecker.check(settingsFragment.requireContext());
        return kotlin.Unit.INSTANCE;
    }
}
