/*
 * Sends each parsed entry that has a non-empty action and a positive pushTime as a broadcast
 * limited to this app's package, carrying the time and an FCM type tag. The refreshReminder hook
 * is left empty.
 */
package com.android.utils.reminder.fcm

import android.content.Intent

class ReminderFCMService : BaseFirebaseMessagingService()
{
    override fun handleFcMessages(list: List<FCMessage>)
    {
        for(item in list){
            if(!item.action.isNullOrEmpty() && item.pushTime > 0){
                val intent = Intent()
                intent.action = item.action
                intent.setPackage(packageName)
                intent.putExtra("setTime", item.pushTime)
                intent.putExtra("type", "FCM");
                sendBroadcast(intent)
            }
        }
    }

    override fun refreshReminder()
    {
    }
}
