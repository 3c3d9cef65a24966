/*
 * Keeps suspension state for ReminderReceiver.a: saved locals, the resumed value and the step
 * label. On resume it sets the label's sign bit to mark re-entry and calls a with the receiver,
 * three nulls and itself.
 */
package reminder;

import androidx.utils.reminder2.ReminderReceiver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverContinuation extends ContinuationImpl {
    public Object L$0;
    public ReminderData2 L$1;
    public Object result;
    public int label;
    public final ReminderReceiver receiver;

    public ReceiverContinuation(ReminderReceiver reminderReceiver, ContinuationImpl continuation2) {
        super(continuation2);
        this.receiver = reminderReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = Integer.MIN_VALUE | this.label;
        return ReminderReceiver.a(this.receiver, null, null, null, this);
    }
}
