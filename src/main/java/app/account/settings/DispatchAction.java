/*
 * A no-argument callback whose kind picks the action. Kind 0 hides the restore-purchase entry on
 * the fragment. Any other kind logs a message and, if AppUpdater holds update info, asks the app
 * helper to start an upgrade using the remote flexible-update preference.
 */
package app.account.settings;

import app.launch.FullScreenAdManager;
import logging.AppLogger;
import app.support2.AppHelper;
import appupdate.AppUpdater;
import appupdate.UpdateInfo;
import app.util.AppUtils;

public final class DispatchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SettingsFragment owner;

    public DispatchAction(SettingsFragment settingsFragment, int i) {
        kind = i;
        owner = settingsFragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SettingsFragment settingsFragment = owner;
        switch (kind) {
            case 0:
                settingsFragment.hideRestorePurchase();
                return unit;
            default:
                AppLogger.instance.log(AppUtils.decodeString("", ""));
                UpdateInfo updateInfo = AppUpdater.updateListener;
                // With no pending update info, a non-zero kind only logs.
                if (updateInfo != null) {
                    AppHelper appHelper = FullScreenAdManager.dataStore;
                    appHelper.requestUpgrade(settingsFragment.requireContext(), app.core.RemoteFlags.preferFlexibleUpdate(), updateInfo);
                }
                return unit;
        }
    }
}
