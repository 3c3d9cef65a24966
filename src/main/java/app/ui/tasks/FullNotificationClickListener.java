/*
 * One View.OnClickListener serves several FullNotificationActivity buttons, with the action number
 * given at construction selecting the branch in onClick. The branches do one of the following:
 * cancel the drink notification and open MainActivity; relaunch the activity's own intent after
 * ConfigKey.apply; show a ReminderSettingsDialog; show a DrinkSheetDialog kept in pendingCallback;
 * or, for any other number, cancel the notification and then either launch
 * NotificationSyncCoroutine or reset the duration. All branches read and write the activity's
 * public fields directly.
 */
package app.ui.tasks;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.waterplan.DrinkModelCenter;

import app.callback.ActivityCompanion;
import app.support2.ConfigKey;
import coroutines.CoroutineLauncher;
import app.dialog.DrinkSheetDialog;
import app.dialog.ReminderSettingsDialog;
import app.ui3.RecentDrinksQuickAdapter;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;

// Click handlers for FullNotificationActivity, chosen by action
public final class FullNotificationClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select a fixed branch. Every other value, including negatives, falls to the
     * default branch.
     */
    public final int action;
    public final FullNotificationActivity activity;


    public FullNotificationClickListener(FullNotificationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        FullNotificationActivity activity = this.activity;
        switch(action) {
            case 0: {
                ActivityCompanion companion = FullNotificationActivity.Companion;
                DrinkModelCenter.Companion.getInstance(activity).getReminderManager().cancelDrinkNotification();
                activity.startActivity((new Intent(activity, MainActivity.class)));
                // Finishing after starting MainActivity removes this notification screen from the
                // back stack.
                activity.finish();
                return;
            }
            case 1: {
                ActivityCompanion fullscreenReminder;
                fullscreenReminder = FullNotificationActivity.Companion;
                ReminderActivity2.Companion.getClass();
                ConfigKey.apply(activity);
                // Relaunches the same intent this activity was opened with, after ConfigKey.apply
                // has run on the activity.
                activity.startActivity(activity.getIntent());
                return;
            }
            case 2: {
                ActivityCompanion fullscreenReminder;
                fullscreenReminder = FullNotificationActivity.Companion;
                ReminderActivity2.Companion.getClass();
                ConfigKey.apply(activity);
                activity.startActivity(activity.getIntent());
                return;
            }
            case 3: {
                new ReminderSettingsDialog(activity, new ActivityActionHandler(activity, 0)).show();
                return;
            }
            case 4: {
                ActivityCompanion fullscreenReminder;
                fullscreenReminder = FullNotificationActivity.Companion;
                activity.resetFocus();
                // Kept in pendingCallback so the activity can reach the open dialog later. The
                // adapter is the value held by the activity's viewModel, cast to
                // RecentDrinksQuickAdapter, and drink is the activity's current drink.
                activity.pendingCallback = new DrinkSheetDialog(activity, (RecentDrinksQuickAdapter)activity.viewModel.getValue(), activity.drink);
                activity.pendingCallback.show();
                return;
            }
            default: {
                ActivityCompanion metricReminderSettingActivity;
                metricReminderSettingActivity = FullNotificationActivity.Companion;
                DrinkModelCenter.Companion.getInstance(activity).getReminderManager().cancelDrinkNotification();
                // Only a positive amount starts the sync. For example, a waterAmount of 250
                // launches NotificationSyncCoroutine in the activity's lifecycle scope, while 0
                // only calls resetDuration.
                if (activity.waterAmount > 0L) {
                    CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, new NotificationSyncCoroutine(activity, null), 3);
                } else {
                    activity.resetDuration();
                }

                return;
            }
        }
    }
}
