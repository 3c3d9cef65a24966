/*
 * Runs the splash screen's startup work as one coroutine body that never suspends. On a start
 * where default data has not been seeded, it seeds achievements, cups and reminder times. On a
 * later start it copies fixed reminder times from the Room table into JSON custom time lists, once
 * only. Two boolean preferences in AppPreferences record which of these steps has finished.
 * Afterwards it loads insights, clears LaunchState.previousLaunchData, resets the polling
 * notification config, may launch a SplashDelayCoroutine from a remote config delay, and requests
 * update info when AppUpdater holds an App.
 */
package app.ui.tasks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.database.Cursor;
import app.events.CrashFileStore;
import app.nav.IntentLauncher;
import strings.StringDecoder;
import app.util2.AppUtils;
import app.water.AppPreferences;
import app.water.FixedTimeDao;
import app.water.InsightData;
import app.water.WaterHelper;
import app.water.WaterStore;
import appupdate.AppUpdater;
import appupdate.UpdateCallback;
import com.android.waterplan.data.ReminderStore;
import com.android.waterplan.reminder.PollingNotificationManager;
import com.google.gson.GsonBuilder;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.reflect.KProperty;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.App;
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository_Impl;
import brirora.waterreminder.watertrackerapp.drinkwater.data.FixedTime;
import brirora.waterreminder.watertrackerapp.drinkwater.data.ReminderCustomTimeBean;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity;

public final class AppStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The splash screen this task works for. create passes it to every new instance, and the delay
     * job launched below is stored on it.
     */
    public final SplashActivity activity;

    public AppStartupTask(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppStartupTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance for these arguments, runs its body synchronously and
        // returns Unit.
        AppStartupTask apply = (AppStartupTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        apply.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList arrayList = WaterHelper.presetValues;
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.getClass();
        // Delegated preference accessors need a KProperty taken from preferenceProperties. The
        // same index is passed to getValue and to setValue for each flag: index 7 for the seeding
        // flag and index 56 for the migration flag.
        KProperty[] prefPropertyArr = AppPreferences.preferenceProperties;
        // Seeding runs while the flag at index 7 is false. Because the migration sits in the
        // else-if, it can run at the earliest on the launch after seeding succeeds.
        if (!((Boolean) AppPreferences.crashReportingEnabled.getValue(appPreferences, prefPropertyArr[7])).booleanValue()) {
            // First start: creates the default data, the flag is reset when that fails
            try {
                WaterHelper.initAchievements();
                WaterHelper.initCups();
                WaterHelper.initReminderTimes();
                // The flag becomes true only after all three init calls return normally.
                AppPreferences.crashReportingEnabled.setValue(appPreferences, prefPropertyArr[7], Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
                AppPreferences appPreferences3 = AppPreferences.instance;
                appPreferences3.getClass();
                // Writing FALSE means the next launch repeats all three init calls, including any
                // that already succeeded this time.
                AppPreferences.crashReportingEnabled.setValue(appPreferences3, AppPreferences.preferenceProperties[7], Boolean.FALSE);
            }
        } else if (!((Boolean) AppPreferences.keepScreenOn.getValue(appPreferences, prefPropertyArr[56])).booleanValue()) {
            // Copies the stored fixed reminder times into the custom time lists once
            FixedTimeDao dao = DataRepository.Companion.getInstance(app.prefs.AppContextHolder.appContext).fixedTimeDao();
            dao.getClass();
            StringDecoder.decodeString("", "");
            // The query takes zero bind arguments. acquire hands out a statement that must be
            // given back through release in the finally block.
            RoomSQLiteQuery c = RoomSQLiteQuery.acquire(StringDecoder.decodeString("", ""), 0);
            androidx.room.RoomDatabase database = (DataRepository_Impl) dao.primary;
            // Room's guard against running this blocking query inside a suspending transaction.
            database.assertNotSuspendingTransaction();
            Cursor cursor = database.query(c);
            ArrayList list;
            try {
                // Each column index is resolved by name once, before the loop, so every row is
                // read by position.
                int columnIndex0 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex1 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex2 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex3 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex4 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex5 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex6 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex7 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex8 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex9 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex10 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex11 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                int columnIndex12 = CrashFileStore.getColumnIndex(cursor, StringDecoder.decodeString("", ""));
                // The list is sized from the row count, which avoids regrowing it while rows are
                // added.
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Nullable columns become null when isNull is true. Column 2 is read as an
                    // int, and any nonzero value means true. Columns 8 to 12 are read as longs.
                    arrayList2.add(new FixedTime(cursor.isNull(columnIndex0) ? null : Integer.valueOf(cursor.getInt(columnIndex0)), cursor.isNull(columnIndex1) ? null : cursor.getString(columnIndex1), cursor.getInt(columnIndex2) != 0, cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.getLong(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.getLong(columnIndex11), cursor.getLong(columnIndex12)));
                }
                list = arrayList2;
            } finally {
                // Runs even if mapping a row throws. In that case the exception propagates, the
                // flag at index 56 is never set, and the migration is tried again on the next
                // launch.
                cursor.close();
                c.release();
            }
            // An empty table leaves the stored custom time lists untouched. The flag is still set
            // below, so the migration does not run again.
            if (!list.isEmpty()) {
                ArrayList arrayList3 = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    FixedTime fixedTime = (FixedTime) it.next();
                    // Only the time and the selected state reach ReminderCustomTimeBean; the other
                    // columns are not carried over.
                    arrayList3.add(new ReminderCustomTimeBean(fixedTime.getTime(), fixedTime.getSelected()));
                }
                // The same JSON goes to both the weekday and the weekend list. For example, two
                // stored rows give the same two-entry list in both.
                String json = new GsonBuilder().create().toJson(arrayList3);
                ReminderStore reminderStore = ReminderStore.INSTANCE;
                reminderStore.setCustomTimeList(json);
                reminderStore.setCustomTimeList4Weekend(json);
            }
            AppPreferences appPreferences4 = AppPreferences.instance;
            appPreferences4.getClass();
            KProperty prefProperty = AppPreferences.preferenceProperties[56];
            AppPreferences.keepScreenOn.setValue(appPreferences4, prefProperty, Boolean.TRUE);
        }
        // Runs on every start, whichever branch above was taken.
        InsightData.loadInsights(true);
        String dayStart = WaterStore.getDayStart();
        WaterStore.getDayStart();
        app.core.LaunchState.previousLaunchData = null;
        PollingNotificationManager.INSTANCE.resetConfig();
        IntentLauncher intentLauncher = SplashActivity.Companion;
        SplashActivity splashActivity = this.activity;
        splashActivity.getClass();
        // The config key is chosen by first launch, and an empty string is the default when no
        // value exists.
        String configString = AppUtils.getConfigString(app.core.LaunchState.firstLaunch ? StringDecoder.decodeString("", "") : StringDecoder.decodeString("", ""), "");
        long j = -1;
        // An empty value keeps -1. A non-numeric value also becomes -1 through toLongOrNull. For
        // example, "1500" gives 1500 and "abc" gives -1.
        if (configString.length() != 0) {
            Long longOrNull = StringsKt.toLongOrNull(configString);
            j = longOrNull != null ? longOrNull.longValue() : -1L;
        }
        // Zero and negative delays launch no job, so the splash screen gets no
        // SplashDelayCoroutine.
        if (j > 0) {
            // The launched Job is kept in splashActivity.adLoadJob, where the activity can reach
            // it later.
            splashActivity.adLoadJob = coroutines.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(splashActivity), null, new SplashDelayCoroutine(j, splashActivity, null), 3);
        }
        App app = AppUpdater.app;
        // When AppUpdater.app is null, the update request is skipped.
        if (app != null) {
            AppUpdater.requestUpdateInfo(app, new UpdateCallback());
        }
        return Unit.INSTANCE;
    }
}
