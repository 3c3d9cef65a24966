package android.support.v4.media.session

/** Whether the web login for restoring a Facebook account's data has been opened. */
object WebLoginState {
    @JvmField
    var launched: Boolean = false
}
