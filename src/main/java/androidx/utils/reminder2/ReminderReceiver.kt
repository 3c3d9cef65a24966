package androidx.utils.reminder2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import reminder.ReminderData2
import reminder.ReminderPrefs
import reminder.ReminderReceiveJob
import reminder.ReminderScheduler

// Receives the due reminders of the reminder library (from the alarm, the job scheduler and the
// work manager) and hands each one once to the app's receiver.
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        scope.launch {
            try {
                ReminderReceiveJob(intent, this@ReminderReceiver, context.applicationContext)
            } finally {
                pending.finish()
            }
        }
    }

    // A repeating reminder is moved on to its next arrival ([next]) and handed to the app here;
    // true tells the caller it is done. A one-off reminder is left to the caller.
    suspend fun checkRepeat(context: Context, data: ReminderData2, next: ReminderData2): Boolean {
        if (!data.isRepeat) return false
        val moved = data.copy(nextArriveTime = next.arriveTime)
        val stored = JSONArray(ReminderPrefs.reminderData)
        val kept = JSONArray()
        for (index in 0 until stored.length()) {
            val item = ReminderData2()
            item.fromJson(stored.optString(index))
            kept.put(if (item.id == moved.id) moved.toJson() else stored.optString(index))
        }
        ReminderPrefs.reminderData = kept.toString()
        ReminderScheduler.scheduleReminder(context, moved, false)
        notifyApp(context, data)
        return true
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        // The app's receiver that is told of each due reminder.
        @JvmStatic
        var launchClass: Class<*>? = null

        val receiverClass: Class<*>?
            get() = launchClass

        // Set while one delivery is being handled, with the id it is for.
        @JvmStatic
        var isReceiving = false

        @JvmStatic
        var receiverNeedId = -1

        fun notifyApp(context: Context, data: ReminderData2) {
            val target = receiverClass ?: return
            val intent = Intent(context, target)
            intent.putExtra("reminderData", data.toJson())
            context.sendBroadcast(intent)
        }

        // checkRepeat in the form its compiled continuation calls it.
        @JvmStatic
        suspend fun a(receiver: ReminderReceiver, context: Context?, data: ReminderData2?, next: ReminderData2?): Boolean =
            receiver.checkRepeat(context!!, data!!, next!!)
    }
}
