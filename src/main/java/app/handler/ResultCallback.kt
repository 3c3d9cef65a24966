package app.handler

/** Told the result that came back for a request (an activity or intent-sender result). */
interface ResultCallback {
    fun onResult(value: Any?)
}
