package app.reminder3

data class DrinkHistory(
    val startMillis: Long,
    val endMillis: Long,
    val durationMillis: Long,
    val isComplete: Boolean,
    val readings: List<Int>,
) : DataEvent()
