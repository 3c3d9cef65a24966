/*
 * Suspend body that stores a reminder, replacing a matching one. It reads every stored reminder
 * and keeps those neither deleted nor canceled. It drops expired one-off ones and removes each one
 * isSameAs the new reminder. The new reminder goes in at the last match's position or at the end,
 * with a fresh id when it lacks one, so deleted and canceled entries are left out of the saved
 * list.
 */
package reminder;

import java.util.ArrayList;

public final class AddReminderAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReminderData2 reminder;

    public AddReminderAction(ReminderData2 reminderData2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.reminder = reminderData2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new AddReminderAction(this.reminder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddReminderAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable iterable = ReminderStore2.INSTANCE.readReminders();
        final ArrayList<ReminderData2> arrayList = new ArrayList<>();
        for (Object obj2 : iterable) {
            final ReminderData2 reminderData2 = (ReminderData2) obj2;
            if (!reminderData2.isDeleted && !reminderData2.hasCanceled) {
                arrayList.add(reminderData2);
            }
        }
        // Removals go to this copy while the loop walks arrayList, so the list being iterated is
        // never modified.
        final ArrayList allNotDeletedReminders = new ArrayList(arrayList);
        // Defaults the insert position to the end, which is used when nothing matches.
        int length = arrayList.size();
        // With nothing left after filtering, the new reminder alone is saved.
        if (allNotDeletedReminders.isEmpty()) {
            final ReminderData2 reminderData3 = this.reminder;
            // Id 0 (read from storage) or -1 (the default) means unassigned; a fresh id is taken only then.
            if (reminderData3.id <= 0) {
                reminderData3.id = ReminderStore2.INSTANCE.nextId();
            }
            allNotDeletedReminders.add(this.reminder);
            ReminderStore2.INSTANCE.saveReminders(allNotDeletedReminders);
            return this.reminder;
        }
        // Drop expired one-off reminders; a matching reminder is replaced at its position
        int index = 0;
        // The match's slot is taken in the list as it stands after earlier removals. Only the last
        // match's position is kept, and an expired one-off match is dropped without being tracked.
        for (Object obj3 : arrayList) {
            final int index2 = index + 1;
            if (index >= 0) {
                final ReminderData2 existingReminder = (ReminderData2) obj3;
                if (existingReminder.arriveTime <= System.currentTimeMillis() && !existingReminder.isRepeat) {
                    allNotDeletedReminders.remove(existingReminder);
                } else if (existingReminder.isSameAs(this.reminder)) {
                    length = allNotDeletedReminders.indexOf(existingReminder);
                    allNotDeletedReminders.remove(existingReminder);
                }
                index = index2;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        final ReminderData2 reminderData4 = this.reminder;
        if (reminderData4.id <= 0) {
            reminderData4.id = ReminderStore2.INSTANCE.nextId();
        }
        // The min keeps the position in range after removals. Example: [B, C match, D expired]
        // records C at 1 and leaves [B], size 1, so the new reminder goes at 1; with no match, the
        // starting filtered count can exceed the shrunken size.
        allNotDeletedReminders.add(Math.min(length, allNotDeletedReminders.size()), this.reminder);
        ReminderStore2.INSTANCE.saveReminders(allNotDeletedReminders);
        return this.reminder;
    }
}
