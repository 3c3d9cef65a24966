/*
 * A click handler for ReminderActivity2, with kind choosing the action. Kind 0 runs the activity's
 * back handling. Any other kind registers a ReminderClickHandler as the result callback on the
 * shared PostNotificationPermission and then requests the notification permission.
 */
package app.ui.tasks;

import android.view.View;
import app.launch.PostNotificationPermission;
import app.support2.ConfigKey;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    public final ReminderActivity2 activity;

    public ReminderClickListener(ReminderActivity2 reminderActivity2, int kind) {
        this.kind = kind;
        this.activity = reminderActivity2;
    }

    @Override
    public final void onClick(View view) {
        ReminderActivity2 reminderActivity2 = this.activity;
        switch (this.kind) {
            case 0:
                app.delegate.DelegateFactory configKey = ReminderActivity2.delegateFactory;
                // Goes through the activity's own onBackPressed, including any override it
                // declares.
                reminderActivity2.onBackPressed();
                return;
            default:
                app.delegate.DelegateFactory configKey2 = ReminderActivity2.delegateFactory;
                PostNotificationPermission postNotificationPermission = PostNotificationPermission.INSTANCE;
                ReminderClickHandler reminderClickHandler = new ReminderClickHandler(reminderActivity2, 0);
                postNotificationPermission.getClass();
                // The callback is set before the request so this request's result reaches the new
                // handler. It lives on the shared INSTANCE, so a later setOnResult replaces it.
                PostNotificationPermission.INSTANCE.setOnResult(reminderClickHandler);
                PostNotificationPermission.requestPermission(reminderActivity2);
                return;
        }
    }
}
