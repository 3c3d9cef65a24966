/*
 * Keeps ReminderScheduler.initialize's state across suspension: a saved scheduler and context, the
 * resumed value and the step label. On resume it sets the label's sign bit and calls initialize
 * with two nulls and itself.
 */
package reminder;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleReminderContinuation extends ContinuationImpl {
    public ReminderScheduler L$1;
    public Context L$2;
    public Object result;
    public int label;
    public final ReminderScheduler owner;

    public ScheduleReminderContinuation(ReminderScheduler reminderScheduler, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.initialize(null, null, this);
    }
}
