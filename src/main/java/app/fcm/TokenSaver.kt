/*
 * Writes the given token to the FCM preferences' token property.
 */
package app.fcm

internal class TokenSaver(private val token: String) {

    suspend fun saveToken() {
        val prefs = FcmPrefs
        prefs.token = token
    }
}
