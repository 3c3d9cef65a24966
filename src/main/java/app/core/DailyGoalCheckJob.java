/*
 * Decides whether one of several prompt flows should fire now, and records it when one does.
 * invokeSuspend first runs ConsentPreferenceCheck on the IO dispatcher, then passes that boolean
 * to WaterUtils.shouldShowReminder, which gates the rest. The tasks array is walked in order, and
 * the first FlowMode whose counter or flag condition holds stops the walk. A match increments a
 * counter and shifts the saved timestamps in AppPreferences. The Boolean result is returned to the
 * caller.
 */
package app.core;

import app.ads4.ConsentPreferenceCheck;
import logging.LogTree;
import logging.AppLogger;
import app.ui.AppPreferences;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;

public final class DailyGoalCheckJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FlowMode[] tasks;
    /**
     * Resume point: 0 before the IO check and 1 after it. Any other value throws.
     */
    public int state;

    public DailyGoalCheckJob(FlowMode[] tasks, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.tasks = tasks;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DailyGoalCheckJob(tasks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyGoalCheckJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentState = this.state;
        boolean checkResult;
        if (currentState != 0) {
            if (currentState != 1) {
                throw new IllegalStateException(AppUtils.decodeString("",
                        ""));
            } else {
                kotlin.ResultKt.throwOnFailure(object);
                checkResult = (Boolean) object;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(object);
            // state is set to 1 before withContext. If the call suspends, the resumed invocation
            // takes the state-1 path and reads the boolean from its argument.
            this.state = 1;
            object = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getIO(), new ConsentPreferenceCheck(2, null), this);
            if (object == suspended) {
                return suspended;
            } else {
                checkResult = (Boolean) object;
            }
        }

        if (!WaterUtils.shouldShowReminder(checkResult)) {
            return Boolean.FALSE;
        }
        boolean matched = false;
        FlowMode[] targets = this.tasks;

        for (FlowMode target : targets) {
            if (target.kind == FlowMode.FIRST.kind) {
                AppPreferences prefs = AppPreferences.instance;
                // The counter stops at 8, so it passes through each value only once while nothing
                // else writes it. A match happens on the call that brings it to 3 when checkResult
                // is true, or to 2 otherwise. For example, 1 becomes 2 and matches when
                // checkResult is false.
                if (prefs.getFirstIntPref() < 8) {
                    int value = prefs.getFirstIntPref() + 1;
                    AppPreferences.firstIntPref.setValue(prefs, AppPreferences.properties[0], value);
                }
                LogTree warnLogger = AppLogger.instance;
                warnLogger.logWarn(AppUtils.decodeString("", "") + prefs.getFirstIntPref());
                if (prefs.getFirstIntPref() == (checkResult ? 3 : 2)) {
                    matched = true;
                    break;
                }
            } else if (target.kind == FlowMode.SECOND.kind) {
                AppPreferences pref = AppPreferences.instance;
                kotlin.reflect.KProperty[] properties = AppPreferences.properties;
                kotlin.properties.ReadWriteProperty boolPref = AppPreferences.firstBoolPref;
                AppLogger.instance.logWarn(AppUtils.decodeString("", "") + ((Boolean) boolPref.getValue(pref, properties[1])).booleanValue());
                // A flag that is already set skips to the next task instead of ending the walk. An
                // unset flag is set and matches, so this flow matches at most once while the flag
                // stays true.
                if ((Boolean) boolPref.getValue(pref, properties[1])) continue;

                boolPref.setValue(pref, properties[1], Boolean.TRUE);
                matched = true;
                break;
            } else if (target.kind == FlowMode.THIRD.kind) {
                AppPreferences prefs = AppPreferences.instance;
                if (prefs.getSecondIntPref() < 8) {
                    int value2 = prefs.getSecondIntPref() + 1;
                    AppPreferences.secondIntPref.setValue(prefs, AppPreferences.properties[2], value2);
                }
                AppLogger.instance.logWarn(AppUtils.decodeString("", "") + prefs.getSecondIntPref());
                // This uses the same capped counter scheme as FIRST, with a target of 5 when
                // checkResult is true and 2 otherwise.
                if (prefs.getSecondIntPref() == (checkResult ? 5 : 2)) {
                    matched = true;
                    break;
                }
            }
        }

        if (matched) {
            AppPreferences prefs = AppPreferences.instance;
            // Property slots: [4] counts matches and [5] holds the latest match time. [6] receives
            // the previous [5] before [5] is overwritten, so the order of the last two writes
            // matters.
            AppPreferences.thirdIntPref.setValue(prefs, AppPreferences.properties[4], ((Number) AppPreferences.thirdIntPref.getValue(prefs, AppPreferences.properties[4])).intValue() + 1);
            prefs = AppPreferences.instance;
            AppPreferences.secondLongPref.setValue(prefs, AppPreferences.properties[6], ((Number) AppPreferences.firstLongPref.getValue(prefs, AppPreferences.properties[5])).longValue());
            prefs = AppPreferences.instance;
            AppPreferences.firstLongPref.setValue(prefs, AppPreferences.properties[5], System.currentTimeMillis());
        }
        return matched;
    }
}
