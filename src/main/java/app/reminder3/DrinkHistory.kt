/*
 * DataEvent carrying a start and end time, their duration, a completion flag and FlowMode
 * readings.
 */
package app.reminder3

import app.core.FlowMode

data class DrinkHistory(
    val startMillis: Long,
    val endMillis: Long,
    val durationMillis: Long,
    val isComplete: Boolean,
    val readings: List<FlowMode>,
) : DataEvent()
