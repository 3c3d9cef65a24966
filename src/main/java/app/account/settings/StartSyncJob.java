/*
 * Saves the cup size, weight and weight unit, then runs an OptionsFragment block for the handler
 * on the main dispatcher. Once the tutorial has been shown, it also updates the unit type,
 * recomputes and stores the water goal, and runs the formatDurationBlock block on the main
 * dispatcher with that goal. The label field tracks two suspension points: 1 after the
 * OptionsFragment block and 2 after the format block. The three preference writes happen before
 * the first suspension.
 */
package app.account.settings;

import app.handler.MixedTaskHandler;
import app.util.AppUtils;
import app.water.AppPreferences;
import app.water.WaterHelper;
import app.water.WaterStore;
import weight.WeightPrefs;

import java.util.ArrayList;

public final class StartSyncJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Used both as the cup size to save and as the candidate unit type.
     */
    public final int $armProgress;
    public final int $angleInteractive;
    public final double $intentKey;
    public final MixedTaskHandler handler;
    public int label;

    public StartSyncJob(int i, double d, int i2, MixedTaskHandler mixedTaskHandler, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        $armProgress = i;
        $intentKey = d;
        $angleInteractive = i2;
        handler = mixedTaskHandler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StartSyncJob($armProgress, $intentKey, $angleInteractive, handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartSyncJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                AppPreferences.instance.setCupSize($armProgress);
                // These writes run only in case 0, so a resume never repeats them.
                WeightPrefs.recordWeight($intentKey);
                WeightPrefs.setWeightUnit($angleInteractive);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
                OptionsFragment optionsJob = new OptionsFragment(handler, null);
                this.label = 1;
                if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, optionsJob, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            case 2:
                // Label 2 means the format block has run, so a resumed job ends here without
                // redoing the goal update.
                kotlin.ResultKt.throwOnFailure(obj);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.decodeString("", ""));
        }
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.getClass();
        // If the tutorial has not been shown, the job ends after the OptionsFragment block and
        // leaves the unit type and goal untouched.
        if (appPreferences.getTutorialShown()) {
            // The unit type is replaced unless $armProgress is 1 and the stored type is 3 or 4.
            // For example, stored 3 with $armProgress 1 stays 3, stored 2 with $armProgress 1
            // becomes 1, and stored 3 with $armProgress 2 becomes 2.
            if ($armProgress != 1 || !(appPreferences.getUnitType() == 3 || appPreferences.getUnitType() == 4)) {
                appPreferences.setUnitType($armProgress);
            }
            ArrayList presetValues = WaterHelper.presetValues;
            // The goal is computed only after the cup size, weight and unit writes above.
            long lastRecordedWater = WaterHelper.calculateWaterGoal();
            WaterStore.setGoal(lastRecordedWater, true);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher2 = kotlinx.coroutines.Dispatchers.getMain();
            // The format block receives the same goal value that was just stored.
            kotlin.jvm.functions.Function2 formatJob = FormatDurationCoroutineKt.formatDurationBlock(handler, lastRecordedWater);
            // Label is set before withContext, so a resume after suspension lands in case 2.
            this.label = 2;
            if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher2, formatJob, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
