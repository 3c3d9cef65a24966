package app.bridge

/** Told the result that a request to another component came back with. */
interface BridgeHandler {
    fun onResult(result: Any?)

    /** Runs one step on [input] (for a store: its open database) and hands back what it made. */
    fun apply(input: Any?): Any?
}
