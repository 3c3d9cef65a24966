package androidx.utils.reminder2.workmanager

import android.content.Context
import android.content.Intent
import androidx.utils.reminder2.ReminderReceiver
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import reminder.ReminderData2

// The work manager's way of delivering a due reminder: the input data holds the reminder.
class ReminderWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val json = inputData.getString("reminderData") ?: return Result.success()
        val data = ReminderData2()
        data.fromJson(json)
        data.reminderSource = "WorkManager"
        val intent = Intent(applicationContext, ReminderReceiver::class.java)
        intent.putExtra("reminderData", data.toJson())
        applicationContext.sendBroadcast(intent)
        return Result.success()
    }
}
