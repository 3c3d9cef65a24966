package app.core;

import app.ads4.ConsentPreferenceCheck;
import app.bridge.MultiHandler;
import logging.AppLogger;
import app.ui.AppPreferences;
import app.util.AppUtils;
import o9.K_2;

public final class DailyGoalCheckJob extends W8.j_2 implements d9.p_2 {
    public final FlowMode[] tasks;
    public int state;

    public DailyGoalCheckJob(FlowMode[] tasks, U8.f_2 completion) {
        super(2, completion);
        this.tasks = tasks;
    }

    @Override
    public final U8.f_2 create(Object obj, U8.f_2 continuation) {
        return new DailyGoalCheckJob(tasks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyGoalCheckJob) create((o9.A_2) obj, (U8.f_2) obj2)).invokeSuspend(P8.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = V8.a_2.COROUTINE_SUSPENDED;
        int currentState = this.state;
        boolean checkResult;
        if (currentState != 0) {
            if (currentState != 1) {
                throw new IllegalStateException(AppUtils.decodeString("",
                        ""));
            } else {
                ca.b_2.z(object);
                checkResult = (Boolean) object;
            }
        } else {
            ca.b_2.z(object);
            this.state = 1;
            object = o9.C_2.C(K_2.b, new ConsentPreferenceCheck(2, null), this);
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
                if (prefs.getFirstIntPref() < 8) {
                    int value = prefs.getFirstIntPref() + 1;
                    AppPreferences.firstIntPref.setValue(prefs, AppPreferences.properties[0], value);
                }
                MultiHandler warnLogger = AppLogger.instance;
                warnLogger.logWarn(AppUtils.decodeString("", "") + prefs.getFirstIntPref());
                if (prefs.getFirstIntPref() == (checkResult ? 3 : 2)) {
                    matched = true;
                    break;
                }
            } else if (target.kind == FlowMode.SECOND.kind) {
                AppPreferences pref = AppPreferences.instance;
                k9.k_2[] properties = AppPreferences.properties;
                g9.c_2 boolPref = AppPreferences.firstBoolPref;
                AppLogger.instance.logWarn(AppUtils.decodeString("", "") + ((Boolean) boolPref.getValue(pref, properties[1])).booleanValue());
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
                if (prefs.getSecondIntPref() == (checkResult ? 5 : 2)) {
                    matched = true;
                    break;
                }
            }
        }

        if (matched) {
            AppPreferences prefs = AppPreferences.instance;
            AppPreferences.thirdIntPref.setValue(prefs, AppPreferences.properties[4], ((Number) AppPreferences.thirdIntPref.getValue(prefs, AppPreferences.properties[4])).intValue() + 1);
            prefs = AppPreferences.instance;
            AppPreferences.secondLongPref.setValue(prefs, AppPreferences.properties[6], ((Number) AppPreferences.firstLongPref.getValue(prefs, AppPreferences.properties[5])).longValue());
            prefs = AppPreferences.instance;
            AppPreferences.firstLongPref.setValue(prefs, AppPreferences.properties[5], System.currentTimeMillis());
        }
        return matched;
    }
}
