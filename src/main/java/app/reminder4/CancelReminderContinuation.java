/*
 * Resumption state for ReminderScheduler.cancelReminder. On resume, invokeSuspend records the
 * value, sets the top bit of label and calls cancelReminder again with null and this object.
 */
package app.reminder4;

public final class CancelReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ReminderScheduler scheduler;

    public CancelReminderContinuation(ReminderScheduler reminderScheduler, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.scheduler = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.cancelReminder(null, this);
    }
}
