/*
 * Zero-argument callback that logs a warning, asks the upgrade manager to start an app update when
 * AppUpdater holds a pending UpdateInfo, and then resumes a suspended coroutine with true. The
 * AtomicBoolean is shared with whoever created this callback, so the continuation is resumed at
 * most once even if this callback, or another holder of the same flag, fires again.
 */
package app.ui.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import app.launch.FullScreenAdManager;
import logging.AppLogger;
import app.nav.IntentLauncher;
import strings.StringDecoder;
import appupdate.AppUpdater;
import appupdate.UpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuationImpl;
import app.support2.AppHelper;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainActivityCallback implements Function0<Unit> {
    public final MainActivity activity;
    /**
     * Shared flag; whichever holder flips it from false to true first is the one that resumes the
     * continuation.
     */
    public final AtomicBoolean finished;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public MainActivityCallback(MainActivity mainActivity, AtomicBoolean atomicBoolean, kotlinx.coroutines.CancellableContinuation cancellableContinuation) {
        this.activity = mainActivity;
        this.finished = atomicBoolean;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Unit invoke() {
        AppLogger.logger.logWarn(StringDecoder.decodeString("", ""));
        UpdateInfo updateInfo = AppUpdater.updateListener;
        if (updateInfo != null) {
            AppHelper upgradeManager = FullScreenAdManager.dataStore;
            // The remote flag result is passed to requestUpgrade with the activity and update
            // info; this runs on every invocation, even when the resume below is skipped.
            boolean upgradeFlag = app.core.RemoteFlags.preferFlexibleUpdate();
            upgradeManager.requestUpgrade(this.activity, upgradeFlag, updateInfo);
        }
        AtomicBoolean atomicBoolean = this.finished;
        kotlinx.coroutines.CancellableContinuation cancellableContinuation = this.continuation;
        IntentLauncher companion = MainActivity.tabFactory;
        // Resume the waiting coroutine only once.
        if (atomicBoolean.compareAndSet(false, true)) {
            // Resuming a CancellableContinuation a second time throws, so the compare-and-set
            // keeps repeated invocations from throwing.
            cancellableContinuation.resumeWith(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
