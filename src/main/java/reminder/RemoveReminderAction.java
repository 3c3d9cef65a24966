package reminder;

import java.util.ArrayList;

/**
 * Rewrites the stored list without the given id. Every entry with that id goes, and with no match
 * the list is saved unchanged.
 */
public final class RemoveReminderAction extends W8.j_2 implements d9.p_2 {
    public final int reminderId;

    public RemoveReminderAction(int i, U8.f_2 continuation2) {
        super(2, continuation2);
        this.reminderId = i;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation2) {
        return new RemoveReminderAction(this.reminderId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveReminderAction) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        Iterable iterable = com.bumptech.glide.d_2.y(ReminderStore2.INSTANCE.readReminders());
        final ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            // Matches on id alone, ignoring the deleted and canceled flags.
            if (((ReminderData2) obj2).id != this.reminderId) {
                arrayList.add(obj2);
            }
        }
        ReminderStore2.INSTANCE.saveReminders(com.bumptech.glide.d_2.x(arrayList));
        return P8.p_2.a;
    }
}
