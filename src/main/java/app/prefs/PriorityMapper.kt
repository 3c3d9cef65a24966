package app.prefs

import app.priority.PriorityLevel

/** Maps the stored priority value back to its level. */
object PriorityMapper {
    @JvmStatic
    fun fromValue(value: Int): PriorityLevel =
        PriorityLevel.values().getOrNull(value)
            ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
