package supply

/** Supplies a fresh value each time it is asked. */
interface ValueSupplier {
    fun supply(): Any?
}
