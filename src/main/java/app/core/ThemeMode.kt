package app.core

/**
 * The cup sizes to choose from for a drink: five presets (their amount in ml) and a custom amount.
 * The id is what the preferences store.
 */
enum class ThemeMode(val id: Int, val valueMl: Long) {
    EXTRA_SMALL(0, 100L),
    SMALL(1, 200L),
    MEDIUM(2, 300L),
    LARGE(3, 400L),
    EXTRA_LARGE(4, 500L),
    CUSTOM(5, 0L);

    /** The amount of the cup in ml. */
    val amount: Long get() = valueMl

    companion object {
        @JvmField
        val FIRST = EXTRA_SMALL

        @JvmField
        val SECOND = SMALL

        @JvmField
        val THIRD = MEDIUM

        @JvmField
        val FOURTH = LARGE

        @JvmField
        val FIFTH = EXTRA_LARGE

        @JvmField
        val DEFAULT = CUSTOM

        /** The cup size stored under id; the default size for an unknown id. */
        @JvmStatic
        fun findById(id: Int): ThemeMode = entries.firstOrNull { it.id == id } ?: MEDIUM
    }
}
