/*
 * Holds the resume state for ReminderViewModel.recordDrink: on resumption it stores the result,
 * sets the highest bit of state, and calls recordDrink again with this continuation and a time of
 * 0.
 */
package app.reminder3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerContinuation extends ContinuationImpl {
    public final ReminderViewModel owner;
    public ReminderViewModel manager;
    public Object result;
    public int state;

    public ManagerContinuation(ReminderViewModel reminderViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        owner = reminderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        return ReminderViewModel.recordDrink(owner, 0L, this);
    }
}
