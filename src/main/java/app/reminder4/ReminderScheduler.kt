package app.reminder4

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.utils.reminder2.ReminderReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import reminder.ReminderData2
import reminder.ReminderPrefs

/**
 * Sets and cancels the alarms of the stored reminders. The alarm manager is looked up once by
 * initAlarmManager(); the coroutines of this package read it from [alarmManager].
 */
object ReminderScheduler {

    @JvmField
    var alarmManager: AlarmManager? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asBlock() = this as suspend CoroutineScope.() -> T

    /** Looks up the alarm manager. */
    suspend fun initAlarmManager(context: Context?) {
        if (context == null) return
        withContext(Dispatchers.Main, InitAlarmManagerCoroutine(context, null).asBlock<Unit>())
    }

    /** Whether exact alarms may be set (always below Android 12). */
    suspend fun canScheduleExactAlarms(): Boolean =
        withContext(Dispatchers.Default, CanScheduleExactCoroutine(2, null).asBlock<Boolean>())

    /** Sets the alarm of config at its next arrival time: exact where allowed, else inexact. */
    suspend fun scheduleReminder(context: Context?, config: ReminderData2?, pendingIntent: PendingIntent?) {
        if (context == null || config == null || pendingIntent == null) return
        if (alarmManager == null) initAlarmManager(context)
        val block = if (canScheduleExactAlarms()) {
            SetExactAlarmCoroutine(config, pendingIntent, null)
        } else {
            SetAlarmCoroutine(config, pendingIntent, null)
        }
        withContext(Dispatchers.Default, block.asBlock<Unit?>())
    }

    /** Sets the alarm of this reminder; it is delivered to ReminderReceiver. */
    suspend fun setAlarm(context: Context?, data: ReminderData2?) {
        if (context == null || data == null) return
        scheduleReminder(context, data, pendingIntent(context, data))
    }

    /** Sets the alarm of the stored reminder with this id; it is delivered to ReminderReceiver. */
    suspend fun setReminder(context: Context?, id: Int) {
        if (context == null) return
        val data = storedReminder(id) ?: return
        if (data.isDeleted || data.hasCanceled) return
        scheduleReminder(context, data, pendingIntent(context, data))
    }

    /** Cancels the alarm set with this pending intent. */
    suspend fun cancelReminder(pendingIntent: PendingIntent?) {
        if (pendingIntent == null) return
        withContext(Dispatchers.Default, CancelAlarmCoroutine(pendingIntent, null).asBlock<Unit?>())
    }

    private fun storedReminder(id: Int): ReminderData2? {
        val reminders = JSONArray(ReminderPrefs.reminderData)
        for (index in 0 until reminders.length()) {
            val item = ReminderData2()
            item.fromJson(reminders.optString(index))
            if (item.id == id) return item
        }
        return null
    }

    private fun pendingIntent(context: Context, data: ReminderData2): PendingIntent {
        val intent = Intent(context, ReminderReceiver::class.java)
        intent.putExtra("reminderData", data.toJson())
        return PendingIntent.getBroadcast(
            context,
            data.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
