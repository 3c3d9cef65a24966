/*
 * Writes a token and an encoded alarm string to the preferences together.
 */
package app.fcm

internal class PrefsSaver(private val token: String, private val alarms: String) {

    suspend fun savePrefs() {
        val prefs = FcmPrefs
        prefs.token = token
        prefs.alarms = alarms
    }
}
