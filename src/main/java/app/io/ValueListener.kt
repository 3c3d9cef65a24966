package app.io

/** Told the result value of an asynchronous step. */
interface ValueListener {
    fun onResult(value: Any?)

    /** Told the number picked in [dialog]; listeners that show no value dialog ignore it. */
    fun onValueChosen(dialog: dialogs.ValueDialog, value: Double) {}
}
