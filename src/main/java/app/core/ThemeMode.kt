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

    /** The cup's capacity in ml (the custom cup keeps its amount in the preferences). */
    val capacity: Long get() = valueMl

    /**
     * Vertical biases of the three level marks on the cup picture (one, two, three): the cup a
     * quarter, half and three quarters full, counted from the bottom.
     */
    val levelPositions: Triple<Float, Float, Float> get() = Triple(0.75f, 0.5f, 0.25f)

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
