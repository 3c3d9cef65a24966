package app.config

import analytics.EventLogger
import app.prefs.KotStoreModel
import weight.WeightPrefs

/**
 * The settings screen's own choices: how many drink reminders a day the reminder times are built
 * for, which first-reminder time and quick-add volume are picked (as indexes into their option
 * lists), and on which tab the weight dialog opens. Also hands out the app's event logger, made
 * when first needed.
 */
object AppConfig : KotStoreModel() {
    override val kotprefName: String
        get() = "app_config"

    /** The event logger, made on first use. */
    @JvmField
    val lazyInstance: Lazy<EventLogger> = lazy { EventLogger.getInstance() }

    val config: EventLogger
        get() = lazyInstance.value

    var dailyReminderCount: Int by intPref("daily_reminder_count", 8)

    var weightInputMode: Int by intPref("weight_input_mode", 0)

    var timeFirstSelection: Int by intPref("time_first_index", 0)

    var quickAddSelection: Int by intPref("quick_add_index", 0)

    @JvmStatic
    fun timeFirstIndex(): Int = timeFirstSelection

    @JvmStatic
    fun quickAddIndex(): Int = quickAddSelection

    /** The index of the user's gender among the gender options. */
    @JvmStatic
    fun genderIndex(): Int = WeightPrefs.gender
}
