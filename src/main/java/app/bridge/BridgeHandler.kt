package app.bridge

/** Told the result that a request to another component came back with. */
interface BridgeHandler {
    fun onResult(result: Any?)
}
