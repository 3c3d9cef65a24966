package transport

/** The transport backends by name; null for a name that no backend is registered under. */
interface BackendRegistry {
    fun get(backendName: String): EventDecorator?
}
