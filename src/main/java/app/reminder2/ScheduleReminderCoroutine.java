/*
 * Coroutine that refreshes permission data using a flag read from preferences, then clears that
 * flag. With label 0 it runs ReadSettingCoroutine on Dispatchers.IO and sets label 1 before the
 * call. The Boolean result, returned directly or passed in on resume, becomes overseasUser. It
 * then installs a NativeStringDecoder on the PermissionManager singleton, calls
 * refreshPermissionInfo with the app, current locale and flag, and sets overseas to true. Finally
 * it sets label 2 and runs ClearSettingCoroutine on IO. A resume with label 2 returns Unit, and
 * any other label throws IllegalStateException.
 */
package app.reminder2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.callback.PermissionManager;

import results.ResultUtils;

import app.util.AppUtils;

import app.callback.NativeStringDecoder;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import brirora.waterreminder.watertrackerapp.drinkwater.App;

import app.data.PrefsAccess;

public final class ScheduleReminderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final App app;

    public ScheduleReminderCoroutine(App note, Continuation continuation) {
        super(2, continuation);
        this.app = note;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ScheduleReminderCoroutine(this.app, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleReminderCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        boolean overseasUser;
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                if (currentLabel == 2) {
                    ResultUtils.throwIfFailure(obj);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException(AppUtils.decodeString("", ""));
            }
            // Resumed after the read; obj now holds the Boolean delivered by withContext.
            ResultUtils.throwIfFailure(obj);
        } else {
            ResultUtils.throwIfFailure(obj);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            ReadSettingCoroutine readCoroutine = new ReadSettingCoroutine(2, null);
            this.label = 1;
            obj = CoroutineLauncher.withContext(dispatcher, readCoroutine, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        overseasUser = ((Boolean) obj).booleanValue();
        PermissionManager instance = PermissionManager.getInstance();
        // The decoder is installed before the refresh; PermissionFetcher runs Decoder.dcs only
        // when manager.decoder is non-null.
        instance.decoder = new NativeStringDecoder();
        String currentLocale = PrefsAccess.getCurrentLocale();
        instance.refreshPermissionInfo(this.app, currentLocale, overseasUser);
        // overseas is set to true after the refresh call, whatever value was read.
        instance.overseas = true;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        ClearSettingCoroutine clearCoroutine = new ClearSettingCoroutine(2, null);
        // Label 2 is set before withContext, so a resume after the clear finishes the coroutine
        // directly.
        this.label = 2;
        if (CoroutineLauncher.withContext(dispatcher, clearCoroutine, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
