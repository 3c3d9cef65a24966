/*
 * Loads what WaterSettingActivity needs, then runs WaterSettingRefreshCoroutine on the main
 * dispatcher. It copies the selected type from WaterStore and sets the activity's amount when the
 * last drink was today. It then installs a new Drinks object, and takes the activity's source from
 * AnalyticsConfig when a launch-intent extra starts with a given prefix. label 0 does this work
 * and label 1 is the resume after the main-thread step.
 */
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

public final class WaterSettingLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final WaterSettingActivity activity;

    public WaterSettingLoadTask(WaterSettingActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new WaterSettingLoadTask(activity, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WaterSettingLoadTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(strings.StringDecoder.decodeString("", ""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            String date = WaterStore.getDayStart();
            int selectedType = WaterStore.getSelectedType();
            WaterSettingActivity activity = this.activity;
            activity.selectedType = selectedType;
            // amount is only rewritten when the last drink time falls on the current day, judged
            // by day start. Otherwise the activity keeps the amount it already had.
            if (ExtensionsKt.isTodayByDayStart(AppPreferences.instance.getLastDrinkTime())) {
                long amount;
                // Type 0 takes its amount from WaterStore.getResetTime, and any other type is
                // looked up as a cup id.
                if (activity.selectedType == 0) {
                    amount = WaterStore.getResetTime();
                } else {
                    CupDao cupDao = (CupDao) activity.cupDao.getValue();
                    int type = activity.selectedType;
                    Cups cup = cupDao.findById(new Integer(type));
                    // A missing cup falls back to 200, so a deleted cup id still yields amount
                    // 200.
                    amount = cup != null ? cup.getAmount() : 200L;
                }
                activity.amount = amount;
            }
            DrinkDao drinkDao = (DrinkDao) activity.drinkDao.getValue();
            WaterStore.getSelectedUnit();
            drinkDao.getClass();
            // The activity is given a newly constructed Drinks instance.
            activity.setDrinks(new Drinks());
            Intent intent = activity.getIntent();
            // getIntent may return null, and a missing extra is compared as an empty string, so
            // startsWith never sees null.
            if (intent != null) {
                String extra = intent.getStringExtra(strings.StringDecoder.decodeString("", ""));
                // Passing false makes the prefix match case-sensitive.
                if (kotlin.text.StringsKt.startsWith(extra == null ? "" : extra, strings.StringDecoder.decodeString("", ""), false)) {
                    activity.source = AnalyticsConfig.intentEntry.source;
                }
            }
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
            WaterSettingRefreshCoroutine refreshWaterCoroutine = new WaterSettingRefreshCoroutine(activity, null);
            // label is set before withContext so a resume skips the loading steps and ends with
            // Unit.
            label = 1;
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, refreshWaterCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
