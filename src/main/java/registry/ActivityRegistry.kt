package registry

import android.app.Activity
import app.security.SignatureVerifier

/** Reads the app's signature as the screen starts, ahead of the screen's integrity check. */
object ActivityRegistry {
    @JvmStatic
    fun register(activity: Activity) = SignatureVerifier.init(activity)
}
