package inject


/** Asks [delegate] once, on the first [get], and hands that same value out from then on. */
class CachingProvider private constructor(private var delegate: InstanceProvider?) : InstanceProvider {
    @Volatile
    private var value: Any? = UNSET

    override fun get(): Any? {
        var result = value
        if (result === UNSET) {
            synchronized(this) {
                result = value
                if (result === UNSET) {
                    result = delegate!!.get()
                    value = result
                    delegate = null
                }
            }
        }
        return result
    }

    companion object {
        private val UNSET = Any()

        /** [delegate], asked once; a caching provider is returned as it is. */
        @JvmStatic
        fun of(delegate: InstanceProvider?): InstanceProvider =
            delegate as? CachingProvider ?: CachingProvider(requireNotNull(delegate))
    }
}
