/*
 * Pairs a time string with a selected flag that defaults to true.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.data

import androidx.annotation.Keep

@Keep
data class ReminderCustomTimeBean(var time: String, var selected:Boolean=true)
