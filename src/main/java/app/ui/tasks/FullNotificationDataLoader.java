package app.ui.tasks;

import com.android.waterplan.utils.ExtensionsKt;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import app.water.AppPreferences;
import app.water.CupRepository;
import app.water.DrinkRepository;
import app.water.WaterStore;

public final class FullNotificationDataLoader extends W8.j_2 implements d9.p_2 {
    public final FullNotificationActivity activity;

    public FullNotificationDataLoader(FullNotificationActivity fullNotificationActivity, U8.f_2 continuation) {
        super(2, continuation);
        this.activity = fullNotificationActivity;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new FullNotificationDataLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FullNotificationDataLoader loader = (FullNotificationDataLoader) create((o9.A_2) scope, (U8.f_2) continuation);
        P8.p_2 unit = P8.p_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j;
        P8.p_2 unit = P8.p_2.a;
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        ca.b_2.z(obj);
        AppPreferences preferences = AppPreferences.instance;
        if (ExtensionsKt.isTodayByDayStart(preferences.getLastDrinkTime())) {
            FullNotificationActivity fullNotificationActivity = activity;
            if (fullNotificationActivity.dailyGoal == 0) {
                String dayStart = WaterStore.dayStart;
                j = WaterStore.getIntakeMl();
            } else {
                Cups cup = ((CupRepository) fullNotificationActivity.dateFormat.getValue()).findCup(new Integer(activity.dailyGoal));
                if (cup != null) {
                    j = cup.getAmount();
                } else {
                    j = 200;
                }
            }
            activity.waterAmount = j;
        }
        try {
            DrinkRepository repository = (DrinkRepository) activity.timeFormat.getValue();
            String dayStart2 = WaterStore.dayStart;
            WaterStore.getSelectedUnit();
            repository.getClass();
            activity.drink = new Drinks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unit;
    }
}
