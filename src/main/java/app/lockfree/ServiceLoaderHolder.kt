/*
 * Builds once, when the companion initializes, a one-element list of main-dispatcher factories by
 * creating the Android dispatcher factory through reflection; any failure is rethrown as
 * ServiceConfigurationError carrying the cause.
 */
package app.lockfree

import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory

abstract class ServiceLoaderHolder {
    companion object {
        @OptIn(InternalCoroutinesApi::class)
        @JvmField
        val SERVICES: List<MainDispatcherFactory> = try {
            Arrays.asList(Class.forName("kotlinx.coroutines.android.AndroidDispatcherFactory").getDeclaredConstructor().newInstance() as MainDispatcherFactory).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }.asSequence().toList()
    }
}
