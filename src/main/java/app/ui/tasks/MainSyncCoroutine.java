/*
 * Coroutine body, run on the IO dispatcher by MainLaunchCoroutine, that decides whether to reveal
 * the tab at index 3 of MainActivity. When the remote update-check flag is on and a stored
 * preference string does not contain the update key wrapped in hyphens, it logs a warning and
 * switches to the main dispatcher to run ShowThirdTabCoroutine. Label 1 marks resumption after
 * that main-thread call; in every other case it returns Unit without suspending.
 */
package app.ui.tasks;

import app.bridge.MultiHandler;
import logging.AppLogger;
import strings.StringDecoder;
import app.text.StringBuilderUtils;
import app.util.AppUtils;
import app.water.AppPreferences;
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

public final class MainSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public int label;
    /**
     * Only its key field is used, as the token searched for in the stored string.
     */
    public final UpdateInfo repository;

    public MainSyncCoroutine(UpdateInfo updateInfo, Continuation continuation, MainActivity mainActivity) {
        super(2, continuation);
        this.repository = updateInfo;
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainSyncCoroutine(this.repository, continuation, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // When the flag is off, nothing is read and Unit is returned at once.
            if (app.core.RemoteFlags.updateCheckEnabled()) {
                // The stored string is read through the delegate at index 78. Wrapping the key as
                // "-key-" needs both delimiters to match: for key 12, "-3-12-" matches but "-123-"
                // does not, so one key never matches inside a longer one. The search is
                // case-sensitive.
                AppPreferences appPreferences = AppPreferences.instance;
                appPreferences.getClass();
                // The tab is revealed on the main thread only while this key is not listed yet.
                if (!kotlin.text.StringsKt.contains((String) AppPreferences.region.getValue(appPreferences, AppPreferences.preferenceProperties[78]), "-" + this.repository.key + "-", false)) {
                    var multiHandler = AppLogger.logger;
                    multiHandler.logWarn(StringBuilderUtils.buildMessage("", "", multiHandler, "", ""));
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                    Function2 function2 = new ShowThirdTabCoroutine(null, this.activity);
                    // Set before the switch so that a suspended withContext resumes into the
                    // label-1 branch, which just returns Unit.
                    this.label = 1;
                    if (CoroutineLauncher.withContext(mainDispatcher, function2, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
        }
        return unit;
    }
}
