/*
 * Handles a delivered reminder intent by parsing its JSON, finding a matching uncanceled stored
 * reminder, rescheduling it and rebroadcasting it on the main thread to the registered receiver
 * class. The shared isReceiving flag and receiverNeedId stop the same id from being handled twice
 * at once, and the flag is cleared on each early return and after the broadcast.
 */
package reminder

import android.content.Context
import android.content.Intent
import androidx.utils.reminder2.ReminderReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReminderReceiveJob(intent: Intent, receiver: ReminderReceiver, context: Context) {
  val json = intent.getStringExtra("reminderData") ?: return
  val remindData = ReminderData2()
  remindData.fromJson(json)
  val dataList = ReminderPrefs.getInstance().reminderData2
  var invoke: ReminderData2? = null
  for (data in dataList) {
    if (data.isSameAs(remindData) && !data.hasCanceled) {
      invoke = data
      break
    }
  }
  // Reminder is no longer stored
  if (invoke == null) {
    ReminderReceiver.isReceiving = false
    return
  }
  // The same reminder already arrived from another source
  if (ReminderReceiver.isReceiving && ReminderReceiver.receiverNeedId == remindData.id) {
    ReminderReceiver.isReceiving = false
    return
  }
  ReminderReceiver.isReceiving = true
  ReminderReceiver.receiverNeedId = remindData.id
  // The copy's arriveTime is the next expected arrival, so a repeatTime of 60000 ms gives now plus
  // one minute.
  val arriveTimeInfo = remindData.copy(
    arriveTime = System.currentTimeMillis() + remindData.repeatTime
  )
  // When checkRepeat returns true, the reminder is neither rescheduled nor broadcast.
  if (receiver.checkRepeat(context, remindData, arriveTimeInfo)) {
    ReminderReceiver.isReceiving = false
    return
  }
  ReminderScheduler.getInstance().replaceReminder(context, remindData)
  withContext(Dispatchers.Main) {
    try {
      ReminderReceiver.receiverClass?.let {
        val remindIntent = Intent(context, it)
        remindIntent.putExtra("reminderData", remindData.toJson())
        context.sendBroadcast(remindIntent)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // This sits after the catch, so the flag clears even when sending fails.
    ReminderReceiver.isReceiving = false
  }
}
