package collection

/** Markers stored in the slots of the app's sparse arrays. */
object ArrayMarkers {
    /** The value of a slot whose entry was removed; the slot is reclaimed at the next compaction. */
    @JvmField
    val DELETED = Any()
}
