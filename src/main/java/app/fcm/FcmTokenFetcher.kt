/*
 * Hands a token to the registrar. Without a saved one, it asks Firebase and passes the completed
 * task to onToken; otherwise it starts a sync job in the caller's scope and registers the saved
 * token.
 */
package app.fcm

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FcmTokenFetcher(private val context: Context) {

    suspend fun fetch(
        scope: CoroutineScope,
    ) {
        val prefs = FcmPrefs
        val existingToken = prefs.token
        if (existingToken.isEmpty()) {
            try {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener {
                        onToken(scope, context, it)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The listener fires later, so this returns before any token arrives.
            return
        }

        scope.launch {
            FcmSyncJob(existingToken, context).run()
        }

        FcmRegistrar.register(context, existingToken)
    }
}
