/*
 * Coroutine body that first runs BuildSettingsListJob on the main dispatcher, passing
 * AppPreferences.getShowGraphs() as its flag. Once that finishes, it asks AppUpdater for an update
 * when RemoteFlags allows it. The label field records the resume point: 0 before the withContext
 * call and 1 after it.
 */
package app.account.settings;

import app.callback.ListenerCallback;
import appupdate.AppUpdater;
import app.util.AppUtils;
import app.water.AppPreferences;

public final class CheckSyncJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final SettingsFragment owner;

    public CheckSyncJob(SettingsFragment settingsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = settingsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CheckSyncJob(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckSyncJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // When resumed with label 1, throwOnFailure rethrows any exception from the list-building
        // block, so the update check is skipped if that block failed. Any other label is an
        // illegal state.
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                AppPreferences appPreferences = AppPreferences.instance;
                appPreferences.getClass();
                boolean booleanValue = appPreferences.getShowGraphs();
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                BuildSettingsListJob buildSettingsListJob = new BuildSettingsListJob(this.owner, booleanValue, null);
                // Label is set before withContext, so that if the call suspends, the later resume
                // enters case 1 instead of building the list again.
                this.label = 1;
                if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, buildSettingsListJob, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        // This step is reached both when withContext finishes at once and when the job resumes
        // later, so the update check always follows a completed list build.
        if (app.core.RemoteFlags.updateCheckEnabled()) {
            AppUpdater.checkForUpdate(new ListenerCallback(this.owner, 19));
        }
        return kotlin.Unit.INSTANCE;
    }
}
