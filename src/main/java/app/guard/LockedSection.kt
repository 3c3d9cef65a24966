package app.guard

/** A piece of work that runs while the store's lock is held; its result is handed back. */
interface LockedSection {
    fun execute(): Any?
}
