package app.reminder4;

import android.content.Context;

public final class InitAlarmContinuation extends W8.c_2 {
    public Context context;
    public int label;
    public Object result;
    public final ReminderScheduler scheduler;

    public InitAlarmContinuation(ReminderScheduler reminderScheduler, W8.c_2 continuationImpl) {
        super(continuationImpl);
        this.scheduler = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before handing this continuation back to initAlarmManager.
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.initAlarmManager(null, this);
    }
}
