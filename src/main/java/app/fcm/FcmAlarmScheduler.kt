package app.fcm

import android.content.Context
import app.events.CrashFileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reminder.ReminderData2
import reminder.ReminderDefaults

object FcmAlarmScheduler {

    fun logFcm(msg: String) { "fcm $msg".logd() }

    suspend fun getUnexpiredAlarms(): List<AlarmEntry> {
        val all = withContext(Dispatchers.IO) { loadAlarms() }
        val now = System.currentTimeMillis()
        return all.filter { it.fireTime > now }
    }

    // Compares the unexpired local alarms with the unexpired alarms stored in prefs.
    suspend fun hasChangedAlarms(): Boolean {
        val local = getUnexpiredAlarms()
        // With no future local alarm there is nothing to send, so this reports no change whatever
        // prefs hold.
        if (local.isEmpty()) return false

        val prefs = FcmPrefs
        val raw = prefs.alarms
        val remote = if (raw.isEmpty()) emptyList() else CrashFileStore.decodeAlarms(raw)

        val now = System.currentTimeMillis()
        val remoteValid = remote.filter { it.fireTime > now }
        // Local has future alarms but prefs hold none, so the set counts as changed.
        if (remoteValid.isEmpty()) return true

        if (local.size != remoteValid.size) return true

        // Compared by position, so equal sets in a different order count as changed.
        for (i in local.indices) {
            if (local[i].fireTime != remoteValid[i].fireTime) return true
        }
        return false
    }

    suspend fun scheduleAlarms(context: Context, reminders: List<ReminderData2>) {
        val prefs = ReminderDefaults.defaultReminder
        // repeatMode 0 turns scheduling off just like a disabled reminder.
        if (!prefs.enabled || prefs.repeatMode == 0) return

        for (r in reminders) {
            // An id of -1 is skipped; the remaining reminders are still stored.
            if (r.id == -1) continue
            val entry = AlarmEntry(r.id, r.nextArriveTime, "alarm_fcm")
            storeAlarm(entry)
        }

        withContext(Dispatchers.IO) {
            FcmTokenFetcher(context).fetch(this)
        }
    }

    suspend fun scheduleAlarm(context: Context, reminder: ReminderData2) {
        val prefs = ReminderDefaults.defaultReminder
        if (!prefs.enabled || prefs.repeatMode == 0) return
        if (reminder.id == -1) return

        val entry = AlarmEntry(reminder.id, reminder.nextArriveTime, "alarm_fcm")
        storeAlarm(entry)

        withContext(Dispatchers.IO) {
            FcmTokenFetcher(context).fetch(this)
        }
    }

    // Keeps the unexpired alarms of other reminders and adds the given one if it is still in the future.
    suspend fun storeAlarm(alarm: AlarmEntry) {
        val existing = withContext(Dispatchers.IO) { loadAlarms() }
        val updated = mutableListOf<AlarmEntry>()
        val kept = mutableListOf<AlarmEntry>()

        for (a in existing) {
            // The clock is read per entry, so the cutoff can move slightly during the loop.
            if (a.fireTime > System.currentTimeMillis() && a.reminderId != alarm.reminderId) {
                kept.add(a)
            }
        }
        updated.addAll(kept)

        if (alarm.fireTime > System.currentTimeMillis()) {
            updated.add(alarm)
        }

        // When nothing was stored and nothing is left to keep, there is nothing to save.
        if (updated.isNotEmpty() || existing.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                saveAlarms(updated)
            }
        }
    }
}
