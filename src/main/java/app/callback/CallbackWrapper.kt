package app.callback

/** Wraps a callback so that it runs when the wrapper is invoked; [kind] names the wrapped action. */
class CallbackWrapper(private val callback: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
