package com.android.waterplan.reminder

import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.android.utils.reminder.fcm.ReminderFCMService
import androidx.utils.reminder2.ReminderReceiver
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.ReminderStore
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowLooper

/**
 * Drink-reminder scheduling as the program runs it: the app's start and each due reminder
 * (DrinkReceiver) go through ReminderManager and ReminderScheduler to an exact alarm.
 * The reminder times are stored as "hh:mm" split on a hidden separator, so every time of day reads
 * as 0 ms (the local time of day of the epoch): the day start and the reminder window fall there.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderSchedulingTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Test
    fun remindersOnSetTheNextDrinkAlarmAtTheNextReminderTime() {
        ReminderStore.mode = 1 // interval
        ReminderStore.smartSkipSwitch = false
        DrinkReceiver().onReceive(context, android.content.Intent())

        val alarm = awaitDrinkAlarm()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(nextTimeOfDayOfEpoch(), alarm.triggerAtTime)
        assertEquals(ReminderReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
    }

    @Test
    fun remindersSwitchedOffScheduleNothing() {
        awaitDrinkAlarm() // the app's start has scheduled its reminder
        val before = alarms.map { shadowOf(it.operation).requestCode }.toSet()
        ReminderStore.switch = false
        ReminderStore.mode = 1
        ReminderManager(context).initReminders()

        repeat(20) { idle() }
        assertEquals(emptySet<Int>(), alarms.map { shadowOf(it.operation).requestCode }.toSet() - before)
    }

    @Test
    fun pushWithAnEntryLackingItsActionStillBroadcastsTheOtherEntries() {
        val service = Robolectric.buildService(ReminderFCMService::class.java).create().get()
        val postdata = """[{"pushtime": 1700000000000}, {"action": "drink.push.remind", "pushtime": 1700000000000}]"""
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("postdata", postdata) }))

        val sent = shadowOf(service).broadcastIntents.filter { it.action == "drink.push.remind" }
        assertEquals(1, sent.size)
        assertEquals(1700000000000L, sent[0].getLongExtra("setTime", 0))
    }

    /** Waits for the alarm of the stored drink reminder id (ReminderStore.drinkReminderId). */
    private fun awaitDrinkAlarm(): ScheduledAlarm {
        repeat(100) {
            idle()
            val id = ReminderStore.drinkReminderId
            alarms.firstOrNull { id > 0 && it.operation != null && shadowOf(it.operation).requestCode == id }
                ?.let { return it }
        }
        throw AssertionError("no drink reminder alarm; alarms: " + alarms.map { it.triggerAtTime })
    }

    private fun idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }

    /** The next moment after now whose local time of day is that of the epoch (00:00 in UTC). */
    private fun nextTimeOfDayOfEpoch(): Long {
        val epoch = Calendar.getInstance().apply { timeInMillis = 0 }
        val next = Calendar.getInstance()
        val now = next.timeInMillis
        next.set(Calendar.HOUR_OF_DAY, epoch.get(Calendar.HOUR_OF_DAY))
        next.set(Calendar.MINUTE, epoch.get(Calendar.MINUTE))
        next.set(Calendar.SECOND, 0)
        next.set(Calendar.MILLISECOND, 0)
        if (next.timeInMillis <= now) next.add(Calendar.DAY_OF_YEAR, 1)
        assertTrue(next.timeInMillis > now)
        return next.timeInMillis
    }
}
