package app.shield

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The crash shield of the SDK code: a class or object that has thrown once is marked as crashing
 * and is skipped from then on.
 */
object CrashShield {

    /** True when [o] (an object or a class) has crashed before and must not run again. */
    @JvmStatic
    fun isObjectCrashing(o: Any?): Boolean = o != null && CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isCrashing(o: Any?): Boolean = isObjectCrashing(o)

    @JvmStatic
    fun isDisabled(o: Any?): Boolean = isObjectCrashing(o)

    /** Marks [o] as crashing after it threw [t]. */
    @JvmStatic
    fun handleThrowable(o: Any?, t: Throwable?) {
        CrashShieldHandler.handleThrowable(t, o ?: return)
    }

    @JvmStatic
    fun handle(o: Any?, t: Throwable?) = handleThrowable(o, t)
}
