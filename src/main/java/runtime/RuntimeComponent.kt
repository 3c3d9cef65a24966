package runtime

import inject.InstanceProvider

/**
 * The object graph of the event transport runtime, as the plugin's builder wires it: each field
 * provides one part.
 */
class RuntimeComponent {
    /** The executor the runtime works on. */
    var sharedProvider: InstanceProvider? = null

    /** The application context. */
    var contextFactory: InstanceProvider? = null

    /** The registry of the transport backends. */
    var contextBoundProvider: InstanceProvider? = null

    /** The helper of the events database. */
    var contextAdapter: InstanceProvider? = null

    /** The store of the events waiting to be sent. */
    var storeProvider: InstanceProvider? = null

    /** The runtime itself. */
    var runtimeProvider: InstanceProvider? = null
}
