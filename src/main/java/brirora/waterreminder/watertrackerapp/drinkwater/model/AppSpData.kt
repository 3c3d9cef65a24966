/*
 * Gathers the app's synced settings into one Serializable object in which each property is a
 * SyncValue pairing a stored value with a stored timestamp. Each property initializer reads its
 * value and timestamp from AppPreferences, WeightPrefs or ReminderStore when the object is
 * constructed, so an instance is a snapshot of the stores at that moment. Each setter hands the
 * new data and timestamp back to the store the property was read from, then replaces the backing
 * field. dailyGoal, unitsCapacity and weightUnit branch on their store's syncSaveAllProperties
 * flag and either write at once or launch a coroutine on the store's scope. userWeight goes
 * through WeightPrefs.recordWeight and weightTimePref instead of keyed calls.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.model

import androidx.annotation.Keep
import com.android.waterplan.data.ReminderStore
import app.core.DrinkUnit
import kotlinx.coroutines.launch
import sync.SyncValue
import app.util.AppUtils
import app.water.AppPreferences
import weight.WeightPrefs
import java.io.Serializable

/**
 * Keep keeps this class and its members under their names through code shrinking. Because the
 * class is Serializable, Java deserialization fills the fields directly. It runs none of the
 * initializers below, so nothing is read from the stores. It calls none of the setters, so nothing
 * is written back.
 */
@Keep
class AppSpData: Serializable {
    // ==================== App 通用设置 ====================
    // 每个值的时间戳保存在 "键 + 后缀" 下
    var dailyGoal: SyncValue<Int> = AppPreferences.let {
        // The value comes first from getSyncData, with 2000 as the fallback when the key holds
        // nothing. The timestamp comes from readLongData under a second key made by joining two
        // decoded strings. Both reads happen once per instance, at construction.
        SyncValue(
            it.getSyncData(AppUtils.decodeString("", ""), 2000),
            it.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            // p aliases the AppPreferences object, so the flag check and both write paths below
            // act on one store.
            val p = AppPreferences
            // With the flag set, the data and the timestamp are written by two separate calls that
            // run on the caller's thread. Both therefore finish before the setter returns.
            if (p.syncSaveAllProperties) {
                // The data goes in first and the timestamp second. If putSyncData throws, no
                // timestamp is saved and the field below keeps its old value.
                p.putSyncData(AppUtils.decodeString("", ""), value.data, false)
                p.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            } else {
                // launch returns at once, so the field below is updated before saveSyncData runs.
                // A getter call right after the set shows the new value while the write may still
                // be pending. If the coroutine later fails, the field is not rolled back. On this
                // path the timestamp travels inside the SyncValue rather than through
                // saveSyncLongData.
                p.scope.launch { p.saveSyncData(AppUtils.decodeString("", ""), value) }
            }
            // The backing field is assigned last. The in-memory value changes only after the
            // synchronous writes succeed or the coroutine has been launched.
            field = value
        }

    /**
     * unitsCapacity falls back to DrinkUnit.DEFAULT.value when nothing is stored. Its setter
     * follows the same two-way flag pattern as dailyGoal.
     */
    var unitsCapacity: SyncValue<Int> = AppPreferences.let {
        SyncValue(
            it.getSyncData(AppUtils.decodeString("", ""), DrinkUnit.DEFAULT.value),
            it.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            val p = AppPreferences
            if (p.syncSaveAllProperties) {
                p.putSyncData(AppUtils.decodeString("", ""), value.data, false)
                p.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            } else {
                // This async path calls saveSyncDataCopy, while dailyGoal calls saveSyncData and
                // weightUnit calls saveSyncDataStore. Check which save method a property uses
                // before copying one setter into another.
                p.scope.launch { p.saveSyncDataCopy(AppUtils.decodeString("", ""), value) }
            }
            field = value
        }

    /**
     * userGender falls back to 1. It is stored in AppPreferences, but its setter never checks
     * syncSaveAllProperties.
     */
    var userGender: SyncValue<Int> = AppPreferences.let {
        SyncValue(
            it.getSyncData(AppUtils.decodeString("", ""), 1),
            it.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            val p = AppPreferences
            // This write runs synchronously in every case; no coroutine branch exists for this
            // property.
            p.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            p.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    /**
     * userWeight is the one property built from two named WeightPrefs members, lastInputWeight and
     * weightTimePref, not from a getSyncData/readLongData key pair.
     */
    var userWeight: SyncValue<Float> = SyncValue(WeightPrefs.lastInputWeight, WeightPrefs.weightTimePref)
        set(value) {
            // recordWeight runs only when data is non-null. A null weight leaves the stored weight
            // as it was. The timestamp on the next line is still written and the field still takes
            // the null value, so a later instance reads the earlier lastInputWeight with the new
            // time.
            value.data?.let { WeightPrefs.recordWeight(it) }
            // The timestamp is written on every set, whether or not a weight was recorded above.
            WeightPrefs.weightTimePref = value.time
            field = value
        }

    /**
     * weightUnit reads from WeightPrefs, not AppPreferences, and falls back to 0. Its setter tests
     * WeightPrefs.syncSaveAllProperties, which is a separate flag from the one dailyGoal and
     * unitsCapacity test.
     */
    var weightUnit: SyncValue<Int> = WeightPrefs.let {
        SyncValue(
            it.getSyncData(AppUtils.decodeString("", ""), 0),
            it.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            val p = WeightPrefs
            if (p.syncSaveAllProperties) {
                p.putSyncData(AppUtils.decodeString("", ""), value.data, false)
                p.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            } else {
                // The coroutine runs on WeightPrefs.scope and calls saveSyncDataStore. As in the
                // other async branches, the field is assigned before this save completes.
                p.scope.launch { p.saveSyncDataStore(AppUtils.decodeString("", ""), value) }
            }
            field = value
        }

    /**
     * firstDayWeek falls back to 0. Like userGender, it always writes synchronously to
     * AppPreferences, whatever the flag says.
     */
    var firstDayWeek: SyncValue<Int> = AppPreferences.let {
        SyncValue(
            it.getSyncData(AppUtils.decodeString("", ""), 0),
            it.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            val p = AppPreferences
            p.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            p.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    // ==================== 提醒系统设置 ====================
    // 基础设置
    var dayStart: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // From here on, each property reads ReminderStore.getSyncData first and then builds the
        // SyncValue inside let. The result is the same as the AppPreferences.let form above, with
        // the stored value passed in as it.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            // Every ReminderStore setter in this class writes the data, then the timestamp, with
            // direct calls and no syncSaveAllProperties check. None of them launches a coroutine.
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    /**
     * switch falls back to true when nothing is stored, so it reads as true until a value is
     * saved.
     */
    var switch: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    /**
     * The weekend counterpart of switch has its own data key and its own timestamp key. Setting
     * one never changes the other.
     */
    var switch4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    /**
     * mode falls back to 0. This class stores and returns the Int as given, without checking its
     * range.
     */
    var mode: SyncValue<Int> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), 0).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    /**
     * achievedStop falls back to true, like switch and the per-slot switches further down.
     */
    var achievedStop: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    // 智能跳过
    var smartSkipSwitch: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        // smartSkipSwitch falls back to true and is kept apart from smartSkip, which holds a Long,
        // and smartSkipIndex, which holds an Int.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    /**
     * smartSkip falls back to 600000L. This is one third of the 1800000L fallback that interval
     * and interval4Weekend use further down.
     */
    var smartSkip: SyncValue<Long> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), 600000L).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    /**
     * smartSkipIndex falls back to 0 and is not checked against any bound here.
     */
    var smartSkipIndex: SyncValue<Int> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), 0).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    // 工作日/自定义时间段 - 醒来
    var afterWakeUp: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // Each of the seven weekday or custom slot strings gets its fallback from decodeString as
        // well. This class saves and returns the String unchanged, so no format is checked on the
        // way in or out.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 早餐前
    var breakfastBefore: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // Each slot has its own data key and timestamp key, so changing one slot's string leaves
        // the other slots' values and times untouched.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 早餐后
    var breakfastAfter: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 午餐前
    var lunchBefore: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 午餐后
    var lunchAfter: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // Setting this value through the setter stamps it with value.time. A caller that passes an
        // old time keeps that old time in the store.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 晚餐前
    var dinnerBefore: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 晚餐后
    var dinnerAfter: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 睡前
    var beforeSleep: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // This is the last of the seven weekday or custom slot strings. Its on/off flag is
        // beforeSleepSw further down.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    // 各时间段开关
    // 工作日/自定义时间段 - 醒来
    var afterWakeUpSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        // The per-slot switches mirror the seven slot strings above one for one. Each is a Boolean
        // that falls back to true.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 早餐前
    var breakfastBeforeSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 早餐后
    var breakfastAfterSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 午餐前
    var lunchBeforeSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        // Like every switch here, this one is written synchronously by its setter, so
        // ReminderStore holds the new flag and time as soon as the assignment returns.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 午餐后
    var lunchAfterSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 晚餐前
    var dinnerBeforeSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 晚餐后
    var dinnerAfterSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 工作日/自定义时间段 - 睡前
    var beforeSleepSw: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    // 周末时间段 - 醒来
    var afterWakeUp4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // The weekend slot strings repeat the weekday set under separate keys. Assigning a weekday
        // slot never updates its weekend twin, or the reverse.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 早餐前
    var breakfastBefore4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 早餐后
    var breakfastAfter4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 午餐前
    var lunchBefore4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 午餐后
    var lunchAfter4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // The data and its timestamp are written by two separate calls. If the second call fails,
        // the store can hold the new string with the old time.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 晚餐前
    var dinnerBefore4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 晚餐后
    var dinnerAfter4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 睡前
    var beforeSleep4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    // 周末时间段 - 醒来
    var afterWakeUpSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        // The weekend slot switches, like the weekday ones, fall back to true and are saved on
        // their own keys.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 早餐前
    var breakfastBeforeSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 早餐后
    var breakfastAfterSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 午餐前
    var lunchBeforeSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 午餐后
    var lunchAfterSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 晚餐前
    var dinnerBeforeSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            // The write happens before field is assigned. If it throws, this instance keeps
            // reporting the previous flag.
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 晚餐后
    var dinnerAfterSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 睡前
    var beforeSleepSw4Weekend: SyncValue<Boolean> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), true).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }

    // 工作日/自定义时间段 - 整天
    var reminderStart: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // reminderStart and reminderStop are Strings with decoded fallbacks. This class does not
        // compare them, so a stop earlier than the start is stored as given.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    /**
     * reminderStop pairs with reminderStart; each keeps its own timestamp.
     */
    var reminderStop: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    /**
     * interval falls back to 1800000L, three times smartSkip's 600000L fallback.
     */
    var interval: SyncValue<Long> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), 1800000L).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 整天
    var interval4Weekend: SyncValue<Long> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), 1800000L).let {
        // interval4Weekend starts from the same 1800000L fallback as interval but is read and
        // written under its own keys.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末时间段 - 整天
    var reminderStart4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        // The weekend start and stop strings follow the same rules as reminderStart and
        // reminderStop: decoded fallbacks, separate keys, and no ordering check.
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    var reminderStop4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), AppUtils.decodeString("", "")).let {
        SyncValue(
            it,
            ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""))
        )
    }
        set(value) {
            ReminderStore.putSyncData(AppUtils.decodeString("", ""), value.data, false)
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 自定义时间列表
    var customTimeList: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), "").let {
        // customTimeList uses the literal "" as its fallback, not a decoded string. The SyncValue
        // is built in a single call.
        SyncValue(it, ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", "")))
    }
        set(value) {
            // The list is stored as one String, so the whole list is replaced on each set. This
            // class adds no element-level merging.
            ReminderStore.putSyncData(
                AppUtils.decodeString("", ""),
                value.data,
                false
            )
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            field = value
        }
    // 周末自定义时间列表
    var customTimeList4Weekend: SyncValue<String> = ReminderStore.getSyncData(AppUtils.decodeString("", ""), "").let {
        // customTimeList4Weekend is built the same way as customTimeList but from its own keys, so
        // the weekday and weekend lists never share stored data.
        SyncValue(it, ReminderStore.readLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", "")))
    }
        set(value) {
            ReminderStore.putSyncData(
                AppUtils.decodeString("", ""),
                value.data,
                false
            )
            // The timestamp write follows the data write, the same order as every other
            // ReminderStore setter.
            ReminderStore.saveSyncLongData(AppUtils.decodeString("", "") + AppUtils.decodeString("", ""), value.time, false)
            // The field is updated last, after both synchronous writes have returned.
            field = value
        }
}
