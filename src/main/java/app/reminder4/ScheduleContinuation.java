/*
 * Resumption state for ReminderScheduler.scheduleReminder. It has fields for the label and result,
 * the reminder data, a PendingIntent and two further intermediate results. On resume,
 * invokeSuspend records the value, sets the top bit of label and calls scheduleReminder again with
 * three nulls and this object.
 */
package app.reminder4;

import android.app.PendingIntent;

import reminder.ReminderData2;

public final class ScheduleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReminderData2 config;
    public Object firstResult;
    public int label;
    public PendingIntent pendingIntent;
    public Object result;
    public Object secondResult;
    public final ReminderScheduler scheduler;

    public ScheduleContinuation(ReminderScheduler reminderScheduler, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.scheduler = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.scheduleReminder(null, null, null, this);
    }
}
