package app.water

// One drink of the day kept with WaterStore's records: how much and when it was logged.
data class TimeRange @JvmOverloads constructor(
    val amount: Long,
    val time: Long = System.currentTimeMillis(),
)
