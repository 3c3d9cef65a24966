/*
 * Provides six shared zero-argument callbacks that differ only by id, and invoke switches on that
 * id on each call. Id 0 does nothing, and id 1 sends the build-info JSON through
 * AnalyticsHelper.sendEvent. Every other id returns a new MessageCodec each time it runs.
 */
package app.analytics

import app.analytics3.DeviceInfo
import app.util.AppUtils
import kotlin.jvm.internal.Lambda
import messaging.MessageCodec

/**
 * Shared no-argument callbacks, one static instance per [id],
 * dispatched by a single invoke() switch on the id.
 */
class StartupTask(arity: Int, private val id: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> Unit
        1 -> {
            val j = DeviceInfo.buildInfoJson()
            AnalyticsHelper.sendEvent(AppUtils.decodeString("", ""), j)
            Unit
        }
        2 -> MessageCodec()
        3 -> MessageCodec()
        4 -> MessageCodec()
        else -> MessageCodec()
    }

    /**
     * All instances use arity 0 to match their () -> Any type.
     */
    companion object {
        @JvmField
        val STARTUP_0: StartupTask = StartupTask(0, 0)
        @JvmField
        val STARTUP_1: StartupTask = StartupTask(0, 1)
        @JvmField
        val STARTUP_2: StartupTask = StartupTask(0, 2)
        @JvmField
        val STARTUP_3: StartupTask = StartupTask(0, 3)
        @JvmField
        val STARTUP_4: StartupTask = StartupTask(0, 4)
        @JvmField
        val STARTUP_5: StartupTask = StartupTask(0, 5)
    }
}
