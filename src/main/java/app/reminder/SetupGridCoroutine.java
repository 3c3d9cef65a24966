/*
 * Prepares the reminder time grid and fills it. It wires FragmentRef listeners into the adapter,
 * sets the column count and the adapter, loads the saved custom times on the IO dispatcher, then
 * gives them to the adapter. The work runs as one state machine over two resumes: label 0 does the
 * setup and starts the load, and label 1 does the refresh.
 */
package app.reminder;

import android.widget.GridView;

import java.util.ArrayList;

import app.binding2.GridBinding;
import app.core.WaterTimeFormatter;
import app.ui3.ReminderTimeAdapter;
import app.util.AppUtils;

public final class SetupGridCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 on first entry and 1 when resumed after the IO load; any other value throws.
     */
    public int label;
    public final ReminderFragment owner;

    public SetupGridCoroutine(ReminderFragment reminderFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = reminderFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetupGridCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupGridCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ReminderFragment reminderFragment = this.owner;
        if (i != 0) {
            if (i == 1) {
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.decrypt("", ""));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            // Three separate FragmentRef instances, one each for click, long click and selection,
            // all point at the same fragment.
            ReminderFragment.getViewModel(reminderFragment).clickListener = new FragmentRef(reminderFragment);
            kotlin.Lazy lazy = reminderFragment.viewModelLazy;
            ((ReminderTimeAdapter) lazy.getValue()).longClickListener = new FragmentRef(reminderFragment);
            ((ReminderTimeAdapter) lazy.getValue()).selectionListener = new FragmentRef(reminderFragment);
            kotlin.Lazy lazy2 = reminderFragment.lazyHelper;
            GridView gridView = ((GridBinding) lazy2.getValue()).gridView;
            WaterTimeFormatter waterTimeFormatter = WaterTimeFormatter.INSTANCE;
            // Four columns for 24-hour time and three otherwise; for example, a device set to
            // 12-hour time shows three cells per row.
            gridView.setNumColumns(WaterTimeFormatter.is24HourFormat(reminderFragment.requireHostContext()) ? 4 : 3);
            ((GridBinding) lazy2.getValue()).gridView.setAdapter((ReminderTimeAdapter) lazy.getValue());
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            LoadReminderListCoroutine loadReminderListCoroutine = new LoadReminderListCoroutine(reminderFragment, null);
            // label must be 1 before withContext, so a suspended load resumes at the refresh step
            // instead of repeating the setup.
            this.label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, loadReminderListCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ReminderTimeAdapter viewModel = ReminderFragment.getViewModel(reminderFragment);
        ArrayList items = reminderFragment.customTimes;
        ArrayList arrayList = viewModel.items;
        // The old items are cleared before the swap; a null or empty list is skipped.
        if (arrayList != null && arrayList.size() > 0) {
            viewModel.items.clear();
        }
        // The adapter now holds the fragment's customTimes list object itself, not a copy, so
        // later changes to that list appear after the next notify.
        viewModel.items = items;
        viewModel.notifyDataSetChanged();
        return kotlin.Unit.INSTANCE;
    }
}
