/*
 * Suspend body that deletes reminders by id: it reads every stored reminder, keeps each one whose
 * id differs from reminderId, saves that list and returns Unit. Every entry sharing the id is
 * removed, and an unknown id rewrites the list unchanged. Unlike adding, this keeps deleted and
 * canceled entries.
 */
package reminder;

import java.util.ArrayList;

public final class RemoveReminderAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int reminderId;

    public RemoveReminderAction(int i, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.reminderId = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new RemoveReminderAction(this.reminderId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveReminderAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before storage is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable iterable = ReminderStore2.INSTANCE.readReminders();
        final ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            if (((ReminderData2) obj2).id != this.reminderId) {
                arrayList.add(obj2);
            }
        }
        ReminderStore2.INSTANCE.saveReminders(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
