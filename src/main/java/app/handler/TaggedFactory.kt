package app.handler

import android.util.Log
import inject.InstanceProvider
import transport.BackendRegistry
import transport.EventDecorator

/**
 * Provides the registry of the transport backends, found from the application context
 * ([contextProvider]). The backends (Firebase datatransport's) are not part of this build, so no
 * name has a backend: events for any backend are refused by the scheduler.
 */
class TaggedFactory(
    private val tag: Int,
    private val contextProvider: InstanceProvider?,
    private val creationContextProvider: InstanceProvider?,
) : InstanceProvider {
    override fun get(): Any? = object : BackendRegistry {
        override fun get(backendName: String): EventDecorator? {
            Log.w("BackendRegistry", "No transport backend is registered under $backendName")
            return null
        }
    }
}
