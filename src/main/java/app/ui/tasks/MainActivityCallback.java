package app.ui.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import app.launch.AppGlobals;
import logging.AppLogger;
import app.nav.IntentLauncher;
import strings.StringDecoder;
import appupdate.AppUpdater;
import appupdate.UpdateInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuationImpl;
import upgrade.UpgradeManager;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;

public final class MainActivityCallback implements Function0 {
    public final MainActivity activity;
    public final AtomicBoolean finished;
    public final CancellableContinuationImpl continuation;

    public MainActivityCallback(MainActivity mainActivity, AtomicBoolean atomicBoolean, CancellableContinuationImpl cancellableContinuation) {
        this.activity = mainActivity;
        this.finished = atomicBoolean;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        AppLogger.logger.logWarn(StringDecoder.decodeString("", ""));
        UpdateInfo updateInfo = AppUpdater.updateListener;
        if (updateInfo != null) {
            UpgradeManager upgradeManager = AppGlobals.dataStore;
            boolean upgradeFlag = app.core.RemoteFlags.preferFlexibleUpdate();
            upgradeManager.requestUpgrade(this.activity, upgradeFlag, updateInfo);
        }
        AtomicBoolean atomicBoolean = this.finished;
        CancellableContinuationImpl cancellableContinuation = this.continuation;
        IntentLauncher companion = MainActivity.tabFactory;
        // Resume the waiting coroutine only once.
        if (atomicBoolean.compareAndSet(false, true)) {
            cancellableContinuation.resumeWith(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
