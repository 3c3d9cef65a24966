/*
 * Reacts to FCM pushes by running a reminder pass for each message whose push time differs from
 * the stored last push time. It then syncs the repository again two seconds later on a timer
 * thread.
 */
package com.android.waterplan.reminder

import com.android.utils.reminder.fcm.BaseFirebaseMessagingService
import com.android.utils.reminder.fcm.FCMessage

import app.core.EventTracker

import logging.AppLogger as DebugLog

import strings.StringDecoder

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import com.android.waterplan.DrinkModelCenter as AppDatabase

import reminder.ReminderPrefs

class WaterFCMService : BaseFirebaseMessagingService() {

    override fun refreshReminder() {
        // This override refreshes reminders by syncing the repository.
        AppDatabase.getInstance(this).repository().sync()
    }

    override fun handleFcMessages(messages: List<FCMessage>) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""), Locale.US)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        // Read once before the loop and not written here, so two messages carrying the same new
        // push time both trigger a pass.
        val lastPushTime = ReminderPrefs.lastPushTime
        messages.forEach { msg ->
            val pushTimeMessage =
                StringDecoder.decode("", "") + msg.pushTime + StringDecoder.decode("", "") + lastPushTime
            DebugLog.log(
                pushTimeMessage,
            )
            if (msg.pushTime != lastPushTime){
                AppDatabase.getInstance(this).repository().markPending(
                    StringDecoder.decode("", "")
                )
                EventTracker.track(this,
                    StringDecoder.decode("", "")
                )
                AppDatabase.getInstance(this).repository().sync()
            }
        }
        // Runs even for an empty list: the delayed sync fires 2000 ms later on the Timer's own
        // thread, using the application context.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                AppDatabase.getInstance(applicationContext).repository().sync()
            }
        }, 2000)
    }
}
