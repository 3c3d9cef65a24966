package app.ui.tasks;

import android.content.Intent;

import com.android.waterplan.utils.ExtensionsKt;

import app.core.AnalyticsConfig;
import app.water.AppPreferences;
import app.water.CupDao;
import app.water.DrinkDao;
import app.water.WaterStore;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity;

public final class WaterSettingLoadTask extends W8.j_2 implements d9.p_2 {
    public int label;
    public final WaterSettingActivity activity;

    public WaterSettingLoadTask(WaterSettingActivity activity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final U8.f_2 create(Object value, U8.f_2 completion) {
        return new WaterSettingLoadTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaterSettingLoadTask) create((o9.A_2) coroutineScope, (U8.f_2) continuation)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(X3.a_2.m("", ""));
            }
            ca.b_2.z(result);
        } else {
            ca.b_2.z(result);
            String date = WaterStore.dayStart;
            int selectedType = WaterStore.getSelectedType();
            WaterSettingActivity activity = this.activity;
            activity.selectedType = selectedType;
            if (ExtensionsKt.isTodayByDayStart(AppPreferences.instance.getLastDrinkTime())) {
                long amount;
                if (activity.selectedType == 0) {
                    amount = WaterStore.getResetTime();
                } else {
                    CupDao cupDao = (CupDao) activity.cupDao.getValue();
                    int type = activity.selectedType;
                    Cups cup = cupDao.findById(new Integer(type));
                    amount = cup != null ? cup.getAmount() : 200L;
                }
                activity.amount = amount;
            }
            DrinkDao drinkDao = (DrinkDao) activity.drinkDao.getValue();
            WaterStore.getSelectedUnit();
            drinkDao.getClass();
            activity.drink = new Drinks();
            Intent intent = activity.getIntent();
            if (intent != null) {
                String extra = intent.getStringExtra(X3.a_2.m("", ""));
                if (m9.n_2.i0(extra == null ? "" : extra, X3.a_2.m("", ""), false)) {
                    activity.source = AnalyticsConfig.intentEntry.source;
                }
            }
            v9.e_2 defaultDispatcher = o9.K_2.a;
            p9.d_2 mainDispatcher = t9.o.a;
            WaterSettingRefreshCoroutine refreshWaterCoroutine = new WaterSettingRefreshCoroutine(activity, null);
            label = 1;
            if (o9.C_2.C(mainDispatcher, refreshWaterCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return P8.p_2.a;
    }
}
