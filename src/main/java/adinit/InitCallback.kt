package adinit

/** Told when the ad network adapter it waits on has finished starting, or could not start. */
interface InitCallback {
    fun onInitFinished(success: Boolean, message: String?)
}
