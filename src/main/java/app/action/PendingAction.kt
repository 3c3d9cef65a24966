package app.action

/** An action kept to be run later. */
fun interface PendingAction {
    operator fun invoke()
}
