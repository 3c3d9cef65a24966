/*
 * Resumption state for ReminderScheduler.setReminder, with fields for a Context, the label and the
 * result. Unlike its sibling continuations, invokeSuspend sets the top bit on resultState rather
 * than on label. It then calls setReminder again with null, 0 and this object.
 */
package app.reminder4;

import android.content.Context;

public final class SetReminderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public int label;
    public Object result;
    public int resultState;
    public final ReminderScheduler scheduler;

    public SetReminderContinuation(ReminderScheduler reminderScheduler, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.scheduler = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.scheduler.setReminder(null, 0, this);
    }
}
