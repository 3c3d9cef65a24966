/*
 * One listener class serves several WaterSettingActivity controls, with the action code given at
 * construction choosing the behaviour. Action 0 closes the activity, action 1 opens a
 * ReminderSettingsDialog wired to an ActivityActionHandler, action 2 replaces the drink sheet
 * panel and logs an event, and any other code logs and records an event and then either launches a
 * refresh task or applies changes directly.
 */
package app.ui.tasks;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.core.EventTracker;
import app.dialog.DrinkSheetDialog;
import app.dialog.ReminderSettingsDialog;
import app.storage.StorageHelper;
import strings.StringDecoder;
import app.ui.tabs.AppHelper;
import app.ui3.RecentDrinksQuickAdapter;
import coroutines.CoroutineLauncher;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingClickListener implements View.OnClickListener {
    /**
     * Every code above 2 falls into the default branch.
     */
    public final int action;
    public final WaterSettingActivity activity;

    public WaterSettingClickListener(WaterSettingActivity settingActivity, int action) {
        this.action = action;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        WaterSettingActivity settingActivity = this.activity;
        switch (this.action) {
            case 0:
                AppHelper appHelper = WaterSettingActivity.helper;
                settingActivity.finish();
                return;
            case 1:
                AppHelper appHelper2 = WaterSettingActivity.helper;
                new ReminderSettingsDialog(settingActivity, new ActivityActionHandler(settingActivity, 1)).show();
                return;
            case 2:
                AppHelper appHelper3 = WaterSettingActivity.helper;
                // The current dialog is dismissed first, then a new sheet is built from the
                // picker's adapter and the drink list and stored on the activity before it is
                // shown.
                settingActivity.dismissDialog();
                settingActivity.setPanel(new DrinkSheetDialog(settingActivity, (RecentDrinksQuickAdapter) settingActivity.getDrinkPicker().getValue(), settingActivity.getDrinks()));
                DrinkSheetDialog drinkSheetDialog = settingActivity.getPanel();
                drinkSheetDialog.show();
                boolean trackingEnabled = EventTracker.enabled;
                EventTracker.trackAndLog(settingActivity, StringDecoder.decodeString("", ""));
                return;
            default:
                AppHelper appHelper4 = WaterSettingActivity.helper;
                boolean trackingEnabled2 = EventTracker.enabled;
                EventTracker.trackAndLog(settingActivity, StringDecoder.decodeString("", ""));
                StorageHelper.record(settingActivity, StringDecoder.decodeString("", ""));
                // A positive amount hands the work to WaterSettingRefreshTask in the activity's
                // lifecycle scope, which is cancelled when the activity is destroyed; zero or a
                // negative amount applies the changes right away on the click thread.
                if (settingActivity.amount > 0L) {
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(settingActivity), null, new WaterSettingRefreshTask(settingActivity, null), 3);
                } else {
                    settingActivity.applyChanges();
                }
                return;
        }
    }
}
