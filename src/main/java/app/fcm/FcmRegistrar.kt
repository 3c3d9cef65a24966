/*
 * register saves a token only when it differs from FcmPrefs.token, and then clears syncDone; sync
 * sends the unexpired alarms only when they changed. Both return at once on a null or empty token.
 */
package app.fcm

import android.content.Context

/** Hands the token and the unexpired alarms over for push delivery. */
object FcmRegistrar {

    suspend fun register(context: Context, token: String?) {
        if (token.isNullOrEmpty()) return
        FcmAlarmScheduler.logFcm("register $token")
        if (FcmPrefs.token != token) {
            TokenSaver(token).saveToken()
            FcmPrefs.syncDone = false
        }
    }

    suspend fun sync(context: Context, token: String?) {
        if (token.isNullOrEmpty()) return
        if (FcmAlarmScheduler.hasChangedAlarms()) {
            val alarms = FcmAlarmScheduler.getUnexpiredAlarms()
            PrefsSaver(token, app.events.CrashFileStore.encodeAlarms(alarms)).savePrefs()
            FcmAlarmScheduler.logFcm("synced ${alarms.size} alarms")
        }
        // Set even when no alarms changed, so a sync without changes still counts as done.
        FcmPrefs.syncDone = true
    }
}
