/*
 * Loads reminder state for a ReminderSettingsDialog in two steps. It copies the stored last update
 * time into the dialog's elapsed field and reads the maximum drink count from AppPreferences. It
 * then hands the dialog, that count and the FormBinding to a LoadSettingsCoroutine run on the main
 * dispatcher. The label field drives the coroutine state machine: 0 on first entry and 1 when
 * resumed after withContext suspended.
 */
package app.dialog;

import app.binding2.FormBinding;
import app.water.AppPreferences;

public final class ReminderSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the first step and 1 once withContext has been entered; any other value reaches the
     * IllegalStateException branch.
     */
    public int label;
    public final ReminderSettingsDialog owner;
    public final FormBinding settingsModel;

    public ReminderSyncCoroutine(ReminderSettingsDialog reminderSettingsDialog, FormBinding formBinding, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = reminderSettingsDialog;
        this.settingsModel = formBinding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ReminderSyncCoroutine(this.owner, this.settingsModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReminderSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            appPreferences.getClass();
            // The property descriptor at index 45 is passed to the lastUpdateTime delegate, which
            // returns a Number that is read as a long.
            kotlin.reflect.KProperty prefProperty = AppPreferences.preferenceProperties[45];
            this.owner.elapsed = ((Number) AppPreferences.lastUpdateTime.getValue(appPreferences, prefProperty)).longValue();
            int maxDrinks = appPreferences.getMaxDrinks();
            kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            LoadSettingsCoroutine loadSettingsCoroutine = new LoadSettingsCoroutine(this.owner, maxDrinks, this.settingsModel, null);
            // Set before the call so that, if withContext suspends, the resumed invocation goes
            // straight to the result check instead of repeating the reads.
            this.label = 1;
            // Returning COROUTINE_SUSPENDED tells the caller to wait; otherwise the load finished
            // without suspending and Unit is returned.
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, loadSettingsCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(strings.StringDecoder.decode("", ""));
        }
        return kotlin.Unit.INSTANCE;
    }
}
