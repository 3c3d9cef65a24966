/*
 * Copies each new chip list into FeedbackActivity's chip adapter. create stores the incoming list
 * in items, and invoke runs the body at once and returns Unit. The body has no suspension point,
 * so there is no label state.
 */
package app.ui.tasks;

import java.util.ArrayList;
import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity;

public final class FeedbackListUpdateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the list handed to create, and invokeSuspend reads it once.
     */
    public Object items;
    public final FeedbackActivity activity;

    public FeedbackListUpdateTask(FeedbackActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        FeedbackListUpdateTask updateTask = new FeedbackListUpdateTask(activity, completion);
        updateTask.items = value;
        return updateTask;
    }

    @Override
    public final Object invoke(Object newItems, Object continuation) {
        FeedbackListUpdateTask updateTask = (FeedbackListUpdateTask) create((List) newItems, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        List newItems = (List) items;
        MultiItemAdapter adapter = activity.chipAdapter;
        // The adapter is given its own copy rather than the caller's list.
        ArrayList currentItems = new ArrayList(newItems);
        if (currentItems != adapter.getData()) {
            // The adapter receives the copy, and notifyDataSetChanged then asks every visible row
            // to rebind.
            adapter.setNewInstance(currentItems);
            adapter.notifyDataSetChanged();
        }
        return kotlin.Unit.INSTANCE;
    }
}
