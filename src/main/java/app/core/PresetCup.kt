package app.core

/** The five preset cups the cup guide shows, in the order of the cup size choices. */
enum class PresetCup(private val mode: ThemeMode) {
    ONE(ThemeMode.EXTRA_SMALL),
    TWO(ThemeMode.SMALL),
    THREE(ThemeMode.MEDIUM),
    FOUR(ThemeMode.LARGE),
    FIVE(ThemeMode.EXTRA_LARGE);

    /** The cup's amount in ml. */
    val amount: Long
        get() = mode.valueMl
}
