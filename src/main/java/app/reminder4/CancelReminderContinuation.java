package app.reminder4;

public final class CancelReminderContinuation extends W8.c_2 {
    public int label;
    public Object result;
    public final ReminderScheduler scheduler;

    public CancelReminderContinuation(ReminderScheduler reminderScheduler, W8.c_2 continuationImpl) {
        super(continuationImpl);
        this.scheduler = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before handing this continuation back to cancelReminder.
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.cancelReminder(null, this);
    }
}
