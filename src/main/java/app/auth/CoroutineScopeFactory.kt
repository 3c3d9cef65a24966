package app.auth

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Zero-argument factory.
 *
 * Mode 0 creates a coroutine scope on the main dispatcher with its own job;
 * any other mode returns the value of app.prefs.AppContextHolder.appContext.
 */
class CoroutineScopeFactory(arity: Int, val mode: Int) : Lambda<Any?>(arity), () -> Any? {

	override fun invoke(): Any? {
		return when (mode) {
			0 -> CoroutineScope(Dispatchers.Main + SupervisorJob())
			else -> app.prefs.AppContextHolder.appContext
		}
	}

	companion object {
		@JvmField
		val AUTH_SCOPE = CoroutineScopeFactory(0, 0)

		@JvmField
		val ANALYTICS_SCOPE = CoroutineScopeFactory(0, 1)
	}
}
