/*
 * Leaves the splash screen for the next screen, as a coroutine body that never suspends. It logs
 * through AppLogger and clears LaunchState.previousLaunchData.
 * AppPreferences.getNotificationsEnabled then decides the target: true opens MainActivity through
 * IntentLauncher.start with a decoded route, and false opens GuideLanguageActivity. Each branch
 * logs its own warning, and the splash activity is finished after either start.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Intent;
import logging.AppLogger;
import app.bridge.MultiHandler;
import app.nav.IntentLauncher;
import strings.StringDecoder;
import app.water.AppPreferences;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity;

public final class SplashNavigationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The splash screen that starts the next screen and is then finished.
     */
    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashNavigationTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body at once and returns Unit, because nothing in it suspends.
        SplashNavigationTask apply = (SplashNavigationTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        apply.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        IntentLauncher intentLauncher = SplashActivity.Companion;
        splashActivity.getClass();
        var multiHandler = AppLogger.INSTANCE;
        multiHandler.logWarn(StringDecoder.decodeString("", ""));
        app.core.LaunchState.previousLaunchData = null;
        // The only condition in the method: this preference alone picks MainActivity or the
        // language guide.
        if (AppPreferences.instance.getNotificationsEnabled()) {
            multiHandler.logWarn(StringDecoder.decodeString("", ""));
            IntentLauncher mainLauncher = MainActivity.Companion;
            String route = StringDecoder.decodeString("", "");
            mainLauncher.getClass();
            // The decoded route is passed along with the start of MainActivity.
            IntentLauncher.start(splashActivity, route);
        } else {
            multiHandler.logWarn(StringDecoder.decodeString("", ""));
            GuideLanguageActivity.Companion.getClass();
            // An explicit Intent to GuideLanguageActivity with no extras.
            splashActivity.startActivity(new Intent(splashActivity, (Class<?>) GuideLanguageActivity.class));
        }
        // Finishing after the start takes the splash screen off the back stack, so pressing back
        // on the next screen does not return to it.
        splashActivity.finish();
        return Unit.INSTANCE;
    }
}
