/*
 * Keeps ReminderScheduler.replaceReminder's state across suspension: saved locals in the L$
 * fields, the resumed value and the step label. On resume it sets the label's sign bit, Kotlin's
 * re-entry marker, and calls replaceReminder with null arguments and itself.
 */
package reminder;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteReminderContinuation extends ContinuationImpl {
    public Object L$0;
    public Context L$1;
    public ReminderData2 L$2;
    public Object result;
    public int label;
    public final ReminderScheduler owner;

    public DeleteReminderContinuation(ReminderScheduler reminderScheduler, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return this.owner.replaceReminder(null, null, this);
    }
}
