package purchase

/** The token of a purchase that waits for its payment (slot 0); null while there is none. */
object PendingPurchases {
    @JvmField
    val tokens = arrayOfNulls<Any>(1)

    /** Forgets the pending purchase. */
    @JvmStatic
    fun clear() {
        tokens[0] = null
    }
}
