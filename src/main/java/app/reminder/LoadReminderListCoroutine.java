/*
 * Parses the fragment's stored custom-time JSON with Gson into a list of ReminderCustomTimeBean
 * and appends the entries to the fragment's customTimes list. If the parse returns null or throws
 * any exception, for example on malformed JSON, nothing is appended. The body never suspends.
 */
package app.reminder;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean;

public final class LoadReminderListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReminderFragment owner;

    public LoadReminderListCoroutine(ReminderFragment reminderFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = reminderFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadReminderListCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadReminderListCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Fallback used when parsing returns null or throws; adding it changes nothing.
        List list2 = kotlin.collections.CollectionsKt.emptyList();
        ReminderFragment this$0 = this.owner;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // TypeToken.getParameterized gives Gson the element type, so it builds beans rather
            // than generic maps.
            List list3 = (List) new GsonBuilder().create()
                    .fromJson(this$0.getCustomTimeList(), TypeToken.getParameterized(List.class, ReminderCustomTimeBean.class).getType());
            list2 = list3 == null ? list2 : list3;
        } catch (Exception unused) {
        }
        // Appends rather than replaces, so running this twice duplicates the entries; the Boolean
        // is true only if at least one entry was added.
        return Boolean.valueOf(this$0.customTimes.addAll(list2));
    }
}
