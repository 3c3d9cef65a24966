/*
 * Resumption state for ReminderScheduler.initAlarmManager, with fields for a Context, the label
 * and the result. On resume, invokeSuspend records the value, sets the top bit of label and calls
 * initAlarmManager again, passing null and this object.
 */
package app.reminder4;

import android.content.Context;

public final class InitAlarmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public int label;
    public Object result;
    public final ReminderScheduler scheduler;

    public InitAlarmContinuation(ReminderScheduler reminderScheduler, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.scheduler = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.initAlarmManager(null, this);
    }
}
