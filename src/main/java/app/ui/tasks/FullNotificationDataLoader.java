/*
 * Coroutine body that FullNotificationInitCoroutine runs on the IO dispatcher to fill in the
 * activity's water amount and drink before they are bound. It has no suspension point, so one call
 * to invokeSuspend always finishes the work and returns Unit. waterAmount changes only when the
 * last drink time falls on today. In that case dailyGoal, which that coroutine first sets from
 * WaterStore.getGoalType(), chooses between today's intake, a matching cup's amount, or 200.
 */
package app.ui.tasks;

import com.android.waterplan.utils.ExtensionsKt;

import brirora.waterreminder.watertrackerapp.drinkwater.data.Cups;
import brirora.waterreminder.watertrackerapp.drinkwater.data.Drinks;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity;

import app.water.AppPreferences;
import app.water.CupRepository;
import app.water.DrinkRepository;
import app.water.WaterStore;

public final class FullNotificationDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FullNotificationActivity activity;

    public FullNotificationDataLoader(FullNotificationActivity fullNotificationActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = fullNotificationActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FullNotificationDataLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FullNotificationDataLoader loader = (FullNotificationDataLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value delivered to this step is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        AppPreferences preferences = AppPreferences.instance;
        if (ExtensionsKt.isTodayByDayStart(preferences.getLastDrinkTime())) {
            FullNotificationActivity fullNotificationActivity = activity;
            // dailyGoal 0 uses today's intake in millilitres; any other value is looked up as a
            // cup id, so 3 with no cup 3 found gives 200.
            if (fullNotificationActivity.dailyGoal == 0) {
                String dayStart = WaterStore.getDayStart();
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
        // Any exception here is printed and swallowed, so a failed repository lookup leaves drink
        // as it was and the call still returns Unit.
        try {
            DrinkRepository repository = (DrinkRepository) activity.timeFormat.getValue();
            String dayStart2 = WaterStore.getDayStart();
            WaterStore.getSelectedUnit();
            repository.getClass();
            // A freshly constructed Drinks replaces the previous drink.
            activity.drink = new Drinks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unit;
    }
}
