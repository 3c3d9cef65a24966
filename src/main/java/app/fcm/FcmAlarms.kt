package app.fcm

import android.content.Context
import android.util.Log
import app.events.CrashFileStore
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun String.logd() {
    Log.d("FCM", this)
}

/** The local alarms, as stored. */
internal fun loadAlarms(): List<AlarmEntry> {
    val raw = FcmPrefs.pendingAlarms
    return if (raw.isEmpty()) emptyList() else CrashFileStore.decodeAlarms(raw)
}

internal fun saveAlarms(alarms: List<AlarmEntry>) {
    FcmPrefs.pendingAlarms = CrashFileStore.encodeAlarms(alarms)
    // The local alarms changed, so they are handed over again.
    FcmPrefs.syncDone = false
}

/** Handles the answer to a token request. */
internal fun onToken(scope: CoroutineScope, context: Context, task: Task<String>) {
    if (!task.isSuccessful) {
        FcmAlarmScheduler.logFcm("token failed: ${task.exception}")
        return
    }
    val token = task.result
    scope.launch {
        TokenRefresher(token, context).refresh()
    }
}
