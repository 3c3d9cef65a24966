/*
 * Saves a non-empty token, then registers it, and syncs it while the sync-done flag is unset.
 */
package app.fcm

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenRefresher(private val token: String?, private val context: Context) {

    suspend fun refresh() {
        if (!token.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                TokenSaver(token).saveToken()
            }
        }

        // Registration runs even for a null or empty token.
        FcmRegistrar.register(context, token)

        if (!FcmPrefs.syncDone) {
            FcmRegistrar.sync(context, token)
        }
    }
}
