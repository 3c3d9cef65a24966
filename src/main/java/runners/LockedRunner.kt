package runners

import app.guard.LockedSection

/** Runs a [LockedSection] while holding the store's lock, and hands back its result. */
interface LockedRunner {
    fun runLocked(section: LockedSection): Any?
}
