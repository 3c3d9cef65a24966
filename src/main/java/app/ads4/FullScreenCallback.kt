package app.ads4

/** Whether the native ad of the guide screens (first or second slot) was clicked in this run. */
object FullScreenCallback {
    @JvmField
    var shown: Boolean = false

    @JvmField
    var secondaryShown: Boolean = false
}
