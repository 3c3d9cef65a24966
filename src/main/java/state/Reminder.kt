package state

/** One reminder: its time of day ([hour], [minute]) and whether it is switched on. */
data class Reminder(
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val enabled: Boolean,
)
