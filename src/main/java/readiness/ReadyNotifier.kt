package readiness

/** Told when what it waits for is ready. */
fun interface ReadyNotifier {
    fun notifyReady()
}
