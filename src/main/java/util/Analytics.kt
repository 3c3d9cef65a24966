package util

import android.content.Context
import analytics.EventLogger
import weight.WeightPrefs

/** Analytics events of the screens, and the body weight the guide and profile record. */
object Analytics {

    /** Sends [event] as an analytics event. */
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        EventLogger.log(context, event)
    }

    /** Sends the click [event] as an analytics event. */
    @JvmStatic
    fun logClick(context: Context, event: String) {
        EventLogger.log(context, event)
    }

    /**
     * Records [weight] (in pounds). Bit 2 of [defaults] set means [time] was not given and the
     * weight is recorded now, which is also what a zero [time] means.
     */
    @JvmStatic
    fun updateWeight(weight: Double, time: Long, defaults: Int) {
        WeightPrefs.recordWeight(weight)
        if ((defaults and 2) == 0 && time != 0L) {
            WeightPrefs.weightTimePref = time
        }
    }

    /** The weight the guide starts from, recorded like [updateWeight]. */
    @JvmStatic
    fun logValue(weight: Double, time: Long, defaults: Int) = updateWeight(weight, time, defaults)

    /** Stores the weight unit (0 kilograms, 1 pounds). */
    @JvmStatic
    fun updateWeightUnit(unit: Int) {
        WeightPrefs.setWeightUnit(unit)
    }

    /** The unit the guide starts from, stored like [updateWeightUnit]. */
    @JvmStatic
    fun logStep(unit: Int) = updateWeightUnit(unit)

    /** The weight unit in use (0 kilograms, 1 pounds). */
    @JvmStatic
    fun currentUnit(): Int = WeightPrefs.weightUnitValue
}
