package app.safety

import app.shield.CrashShield
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/** The crash shield as the startup code calls it; [enabled] switches the shield on or off. */
object CrashGuard {

    @JvmStatic
    fun isCrashing(o: Any?): Boolean = CrashShield.isCrashing(o)

    @JvmStatic
    fun handle(o: Any?, t: Throwable?) = CrashShield.handle(o, t)

    /** Whether the shield catches the SDK code's crashes. */
    @JvmStatic
    var enabled: Boolean = false
        set(value) {
            field = value
            if (value) CrashShieldHandler.enable() else CrashShieldHandler.disable()
        }

    /** Whether the shield has switched [o] off after a crash (its code is then skipped). */
    @JvmStatic
    fun isDisabled(o: Any?): Boolean = isCrashing(o)
}
