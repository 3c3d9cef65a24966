/*
 * Calls the registrar's sync with the given token only while the sync-done preference is unset.
 */
package app.fcm

import android.content.Context

internal class FcmSyncJob(private val token: String, private val context: Context) {

    suspend fun run() {
        if (!FcmPrefs.syncDone) {
            FcmRegistrar.sync(context, token)
        }
    }
}
