/*
 * Reschedules stored reminders: each one that is not isInnerRepeat, is upcoming or repeating, and
 * is not isSameAs the initialFilter goes to ReminderScheduler. The collected list then goes to
 * FcmAlarmScheduler in one call.
 */
package reminder

import app.fcm.FcmAlarmScheduler
import android.content.Context

/**
 * 重置旧的任务提醒
 */
class ResetOldReminders(
    private val appContext: Context,
    private val initialFilter: ReminderData2?)
{

    suspend fun resetOldReminders() {
        val reminders = ReminderStore2.instance.currentReminders()
        val enabledAlarmReminders = mutableListOf<ReminderData2>()

        for (reminder in reminders) {
            if (reminder.isInnerRepeat) {
                continue
            }
            // A one-off reminder whose nextArriveTime has already passed is skipped, and a null
            // initialFilter excludes nothing.
            if ((reminder.nextArriveTime > System.currentTimeMillis() || reminder.isRepeat) &&
                (initialFilter == null || !initialFilter.isSameAs(reminder))
            ) {
                debugLog("resetOldReminders: " + reminder.id)
                ReminderScheduler.instance.scheduleReminder(
                    appContext, reminder, false
                )
                enabledAlarmReminders.add(reminder)
            }
        }

        FcmAlarmScheduler.scheduleAlarms(appContext, enabledAlarmReminders)
    }
}
