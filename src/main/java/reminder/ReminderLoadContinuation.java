/*
 * Keeps ReminderScheduler.scheduleAndGetId's state across suspension: saved context and reminder,
 * the resumed value and the step label. On resume it sets the label's sign bit and calls
 * scheduleAndGetId with two nulls and itself.
 */
package reminder;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderLoadContinuation extends ContinuationImpl {
    public Context L$1;
    public ReminderData2 L$2;
    public Object result;
    public int label;
    public final ReminderScheduler owner;

    public ReminderLoadContinuation(ReminderScheduler reminderScheduler, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.scheduleAndGetId(null, null, this);
    }
}
