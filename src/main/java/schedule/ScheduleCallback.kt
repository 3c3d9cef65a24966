package schedule

/** Told whether an event was scheduled: [error] is null on success. */
interface ScheduleCallback {
    fun onScheduled(error: Exception?)
}
