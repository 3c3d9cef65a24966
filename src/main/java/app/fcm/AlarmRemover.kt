/*
 * Drops one reminder's alarms from the stored list and writes the rest, encoded, to the
 * pending-alarm preference.
 */
package app.fcm

import app.events.CrashFileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlarmRemover(private val reminderId: Int) {

    private val prefs = FcmPrefs

    suspend fun removeExcluded() {
        val alarms = withContext(Dispatchers.IO) { loadAlarms() }
        // Expired alarms of other reminders are kept.
        val filtered = alarms.filter { it.reminderId != reminderId }
        prefs.pendingAlarms = CrashFileStore.encodeAlarms(filtered)
    }
}
