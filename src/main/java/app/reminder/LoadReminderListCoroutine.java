package app.reminder;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.ReminderCustomFragment2$initView$1$4$list$1;

public final class LoadReminderListCoroutine extends W8.j_2 implements d9.p_2 {
    public final ReminderFragment owner;

    public LoadReminderListCoroutine(ReminderFragment reminderFragment, U8.f_2 continuation) {
        super(2, continuation);
        this.owner = reminderFragment;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new LoadReminderListCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadReminderListCoroutine) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list2 = Q8.s_2.a;
        ReminderFragment this$0 = this.owner;
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        try {
            List list3 = (List) new GsonBuilder().create()
                    .fromJson(this$0.customTimeList, TypeToken.get(new ReminderCustomFragment2$initView$1$4$list$1().getType()));
            list2 = list3 == null ? list2 : list3;
        } catch (Exception unused) {
        }
        return Boolean.valueOf(this$0.customTimes.addAll(list2));
    }
}
