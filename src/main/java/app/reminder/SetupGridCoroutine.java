package app.reminder;

import android.widget.GridView;

import java.util.ArrayList;

import app.binding2.GridBinding;
import app.core.WaterTimeFormatter;
import app.ui3.ReminderTimeAdapter;
import app.util.AppUtils;

public final class SetupGridCoroutine extends W8.j_2 implements d9.p_2 {
    public int label;
    public final ReminderFragment owner;

    public SetupGridCoroutine(ReminderFragment reminderFragment, U8.f_2 continuation) {
        super(2, continuation);
        this.owner = reminderFragment;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new SetupGridCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupGridCoroutine) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        ReminderFragment reminderFragment = this.owner;
        if (i != 0) {
            if (i == 1) {
                ca.b_2.z(obj);
            } else {
                throw new IllegalStateException(AppUtils.decrypt("", ""));
            }
        } else {
            ca.b_2.z(obj);
            ReminderFragment.getViewModel(reminderFragment).clickListener = new FragmentRef(reminderFragment);
            P8.k_2 lazy = reminderFragment.viewModelLazy;
            ((ReminderTimeAdapter) lazy.getValue()).longClickListener = new FragmentRef(reminderFragment);
            ((ReminderTimeAdapter) lazy.getValue()).selectionListener = new FragmentRef(reminderFragment);
            P8.k_2 lazy2 = reminderFragment.lazyHelper;
            GridView gridView = ((GridBinding) lazy2.getValue()).gridView;
            WaterTimeFormatter waterTimeFormatter = WaterTimeFormatter.INSTANCE;
            gridView.setNumColumns(WaterTimeFormatter.is24HourFormat(reminderFragment.requireHostContext()) ? 4 : 3);
            ((GridBinding) lazy2.getValue()).gridView.setAdapter((ReminderTimeAdapter) lazy.getValue());
            v9.d_2 dispatcher = o9.K_2.b;
            LoadReminderListCoroutine loadReminderListCoroutine = new LoadReminderListCoroutine(reminderFragment, null);
            this.label = 1;
            if (o9.C_2.C(dispatcher, loadReminderListCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ReminderTimeAdapter viewModel = ReminderFragment.getViewModel(reminderFragment);
        ArrayList items = reminderFragment.customTimes;
        ArrayList arrayList = viewModel.items;
        if (arrayList != null && arrayList.size() > 0) {
            viewModel.items.clear();
        }
        viewModel.items = items;
        viewModel.notifyDataSetChanged();
        return P8.p_2.a;
    }
}
