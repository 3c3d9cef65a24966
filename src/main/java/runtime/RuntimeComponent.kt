package runtime

import javax.inject.Provider

/**
 * The object graph of the event transport runtime, as the plugin's builder wires it: each field
 * provides one part.
 */
class RuntimeComponent {
    /** The executor the runtime works on. */
    var sharedProvider: Provider<*>? = null

    /** The application context. */
    var contextFactory: Provider<*>? = null

    /** The registry of the transport backends. */
    var contextBoundProvider: Provider<*>? = null

    /** The helper of the events database. */
    var contextAdapter: Provider<*>? = null

    /** The store of the events waiting to be sent. */
    var storeProvider: Provider<*>? = null

    /** The runtime itself. */
    var runtimeProvider: Provider<*>? = null
}
