/*
 * Keeps ReminderScheduler.scheduleReminder's state across suspension, including a saved boolean in
 * Z$0, the resumed value and the step label. On resume it sets the label's sign bit and calls
 * scheduleReminder with null, null, false and itself.
 */
package reminder;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderEnableContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Context L$1;
    public ReminderData2 L$2;
    public Object result;
    public int label;
    public final ReminderScheduler owner;

    public ReminderEnableContinuation(ReminderScheduler reminderScheduler, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.scheduleReminder(null, null, false, this);
    }
}
