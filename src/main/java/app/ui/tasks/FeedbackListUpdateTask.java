package app.ui.tasks;

import java.util.ArrayList;
import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;

public final class FeedbackListUpdateTask extends W8.j_2 implements d9.p_2 {
    public Object items;
    public final FeedbackActivity activity;

    public FeedbackListUpdateTask(FeedbackActivity activity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 completion) {
        FeedbackListUpdateTask updateTask = new FeedbackListUpdateTask(activity, completion);
        updateTask.items = value;
        return updateTask;
    }

    @Override
    public final Object invoke(Object newItems, Object continuation) {
        FeedbackListUpdateTask updateTask = (FeedbackListUpdateTask) create((List) newItems, (U8.f_2) continuation);
        P8.p_2 unit = P8.p_2.a;
        updateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(result);
        List newItems = (List) items;
        MultiItemAdapter adapter = activity.chipAdapter;
        ArrayList currentItems = Q8.k_2.V(newItems);
        if (currentItems != adapter.items) {
            adapter.items = currentItems;
            adapter.notifyDataSetChanged();
        }
        return P8.p_2.a;
    }
}
