/*
 * A zero-argument function whose invoke result is chosen by the index given at construction, used
 * as the initializer for Kotlin lazy values. Depending on the index it returns a list adapter, a
 * table of eight name pairs, the water record DAO, Unit, a schema-version flag, an empty
 * RecordListState, the lifecycle observer or an AlarmManager lookup. Index 9 also runs a side
 * effect. Every invoke builds or fetches its result anew, so a lazy holder is what limits each to
 * one run.
 */
package app.reminder;

import android.app.AlarmManager;
import android.content.Context;

import com.android.waterplan.reminder.ForegroundNotificationService;
import com.android.waterplan.utils.AppLifecycleObserver;

import logging.AppLogger;
import app.record.RecordListState;
import app.ui3.NestedListProvider;
import app.util.AppUtils;
import app.water.AppPreferences;
import app.water.SessionFlags;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import brirora.waterreminder.watertrackerapp.drinkwater.App;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity;

public final class LazyFactory implements Function0
{
    /**
     * Selects the case in invoke. Any value outside 0 to 12 reaches the default branch.
     */
    public final int index;

    public LazyFactory(int index)
    {
        this.index = index;
    }

    @Override
    public final Object invoke()
    {
        Object unit = null;
        Unit result = Unit.INSTANCE;

        switch (this.index)
        {
            case 0:
            {
                // Layout resource of the list items
                return new NestedListProvider(2131558579, null);
            }

            case 1:
            {
                // Eight pairs: the first four carry 28 and the last four Integer.MAX_VALUE, each
                // with a name from AppUtils.decodeString.
                Pair[] values = new Pair[8];

                String name1 = AppUtils.decodeString("", "");
                values[0] = new Pair(name1, Integer.valueOf(28));

                String name2 = AppUtils.decodeString("", "");
                values[1] = new Pair(name2, Integer.valueOf(28));

                String name3 = AppUtils.decodeString("", "");
                values[2] = new Pair(name3, Integer.valueOf(28));

                String name4 = AppUtils.decodeString("", "");
                values[3] = new Pair(name4, Integer.valueOf(28));

                String name5 = AppUtils.decodeString("", "");
                values[4] = new Pair(name5, Integer.valueOf(Integer.MAX_VALUE));

                String name6 = AppUtils.decodeString("", "");
                values[5] = new Pair(name6, Integer.valueOf(Integer.MAX_VALUE));

                String name7 = AppUtils.decodeString("", "");
                values[6] = new Pair(name7, Integer.valueOf(Integer.MAX_VALUE));

                String name8 = AppUtils.decodeString("", "");
                values[7] = new Pair(name8, Integer.valueOf(Integer.MAX_VALUE));

                return values;
            }

            case 2:
            {
                // Indices 2, 3 and 6 all return the DAO from the repository instance for the
                // application context held in AppContextHolder.
                Context context = app.prefs.AppContextHolder.appContext;
                return WaterRecordRepository.Companion.getInstance(context).waterRecordDao();
            }

            case 3:
            {
                int id = App.defaultFlag;
                Context context = app.prefs.AppContextHolder.appContext;
                return WaterRecordRepository.Companion.getInstance(context).waterRecordDao();
            }

            case 4:
            {
                // Indices 4, 7, 11 and 12 do no work and return Unit.
                return result;
            }

            case 5:
            {
                AppPreferences prefs = AppPreferences.instance;
                prefs.getClass();
                int value = prefs.getSchemaVersion();
                // True only for schema versions 1 through 60: 0 gives false, 60 gives true and 61
                // gives false.
                return Boolean.valueOf(value >= 1 && value < 61);
            }

            case 6:
            {
                Context context = app.prefs.AppContextHolder.appContext;
                return WaterRecordRepository.Companion.getInstance(context).waterRecordDao();
            }

            case 7:
            {
                return result;
            }

            case 8:
            {
                Object companion = DrinkingRecordActivity.Companion;
                // Each call builds a new RecordListState whose items start as the empty list.
                RecordListState builder = new RecordListState();
                builder.items = EmptyList.INSTANCE;
                return builder;
            }

            case 9:
            {
                logging.LogTree notifyAction = AppLogger.INSTANCE;
                notifyAction.log(AppUtils.decodeString("", ""));
                // SessionFlags.active is cleared before the foreground notification update is
                // requested, and Unit is returned afterwards.
                SessionFlags.active = false;
                Context context = app.prefs.AppContextHolder.appContext;
                ForegroundNotificationService.Companion.requestUpdate(context);
                return result;
            }

            case 10:
            {
                return AppLifecycleObserver.instance();
            }

            case 11:
            {
                return Unit.INSTANCE;
            }

            case 12:
            {
                return Unit.INSTANCE;
            }

            default:
            {
                Context context = app.prefs.AppContextHolder.appContext;
                String alarmKey = AppUtils.decodeString("", "");

                // The service name comes from AppUtils.decodeString at run time. The result is
                // returned only when it is an AlarmManager; otherwise invoke returns null.
                Object service = context.getSystemService(alarmKey);

                if (service instanceof AlarmManager)
                {
                    return (AlarmManager) service;
                }
                else
                {
                    return unit;
                }
            }
        }
    }
}
