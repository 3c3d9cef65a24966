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
                ConfigKey configKey = ReminderActivity2.Companion;
                reminderActivity2.onBackPressed();
                return;
            default:
                ConfigKey configKey2 = ReminderActivity2.Companion;
                PostNotificationPermission postNotificationPermission = PostNotificationPermission.INSTANCE;
                ReminderClickHandler reminderClickHandler = new ReminderClickHandler(reminderActivity2, 0);
                postNotificationPermission.getClass();
                PostNotificationPermission.onResult = reminderClickHandler;
                PostNotificationPermission.requestPermission(reminderActivity2);
                return;
        }
    }
}
