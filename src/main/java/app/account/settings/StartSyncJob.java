package app.account.settings;

import app.handler.MixedTaskHandler;
import app.util.AppUtils;
import app.water.AppPreferences;
import app.water.WaterHelper;
import app.water.WaterStore;
import weight.WeightPrefs;

import java.util.ArrayList;

public final class StartSyncJob extends W8.j_2 implements d9.p_2 {
    public final int $armProgress;
    public final int $angleInteractive;
    public final double $intentKey;
    public final MixedTaskHandler handler;
    public int label;

    public StartSyncJob(int i, double d, int i2, MixedTaskHandler mixedTaskHandler, U8.f_2 continuation) {
        super(2, continuation);
        $armProgress = i;
        $intentKey = d;
        $angleInteractive = i2;
        handler = mixedTaskHandler;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new StartSyncJob($armProgress, $intentKey, $angleInteractive, handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartSyncJob) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V8.a_2 coroutineSingletons = V8.a_2.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ca.b_2.z(obj);
                AppPreferences.instance.setCupSize($armProgress);
                WeightPrefs.recordWeight($intentKey);
                WeightPrefs.setWeightUnit($angleInteractive);
                v9.e_2 defaultDispatcher = o9.K_2.a;
                p9.d_2 mainDispatcher = t9.o.a;
                OptionsFragment optionsJob = new OptionsFragment(handler, null);
                this.label = 1;
                if (o9.C_2.C(mainDispatcher, optionsJob, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ca.b_2.z(obj);
                break;
            case 2:
                ca.b_2.z(obj);
                return P8.p_2.a;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.getClass();
        k9.k_2 prefProperty = AppPreferences.preferenceProperties[18];
        if (((Boolean) AppPreferences.tutorialShown.getValue(appPreferences, prefProperty)).booleanValue()) {
            if ($armProgress != 1 || !(appPreferences.getUnitType() == 3 || appPreferences.getUnitType() == 4)) {
                appPreferences.setUnitType($armProgress);
            }
            ArrayList presetValues = WaterHelper.presetValues;
            long lastRecordedWater = WaterHelper.calculateWaterGoal();
            WaterStore.setGoal(lastRecordedWater, true);
            v9.e_2 defaultDispatcher2 = o9.K_2.a;
            p9.d_2 mainDispatcher2 = t9.o.a;
            FormatDurationCoroutine formatJob = new FormatDurationCoroutine(handler, lastRecordedWater, null);
            this.label = 2;
            if (o9.C_2.C(mainDispatcher2, formatJob, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return P8.p_2.a;
    }
}
