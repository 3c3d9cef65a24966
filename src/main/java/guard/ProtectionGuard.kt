package guard

import android.app.Activity
import app.security.SignatureVerifier

/**
 * Reads the app's signature as a screen starts, ahead of the screen's integrity check. The
 * screens call it under several names (Guard, Shield, ActivityGuard, ActivityRegistry).
 */
object ProtectionGuard {
    @JvmStatic
    fun check(activity: Activity) = SignatureVerifier.init(activity)

    @JvmStatic
    fun install(activity: Activity) = check(activity)

    @JvmStatic
    fun attach(activity: Activity) = check(activity)

    @JvmStatic
    fun register(activity: Activity) = check(activity)
}
