package guard

import android.app.Activity
import app.security.SignatureVerifier

/** Reads the app's signature as the screen starts, ahead of the screen's integrity check. */
object ProtectionGuard {
    @JvmStatic
    fun check(activity: Activity) = SignatureVerifier.init(activity)
}
