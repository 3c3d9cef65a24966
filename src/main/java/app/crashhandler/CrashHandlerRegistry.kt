package app.crashhandler

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

/** The default exception handler that stores crashes in the SDK's code, then hands on to the previous one. */
class CrashHandlerRegistry(private val previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()
        }
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmStatic
        var instance: CrashHandlerRegistry? = null
    }
}
