package app.io

/** Told the result value of an asynchronous step. */
interface ValueListener {
    fun onResult(value: Any?)
}
