package app.main

/** Told how a dialog ended: [result] is true when the user confirmed it. */
fun interface DialogResultListener {
    fun onResult(result: Boolean)
}
