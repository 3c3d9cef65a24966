package com.android.waterplan.reminder2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.android.waterplan.DrinkModelCenter

/** Told by the reminder system when a drink reminder is due: shows the reminder and arms the next one. */
class NotifyReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        DrinkModelCenter.getInstance(context).reminderManager.showReminder()
        DrinkModelCenter.getInstance(context).reminderManager.sync()
    }
}
