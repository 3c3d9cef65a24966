package app.support2

import android.app.Activity
import android.content.Intent
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2

/** A key whose identity tells entries apart; [type] says which role it stands for. */
class ConfigKey(@JvmField val type: Int) {
    companion object {
        @JvmField
        var instance: ConfigKey? = null

        /** Points the activity's intent at the reminder settings screen. */
        @JvmStatic
        fun apply(activity: Activity) {
            activity.intent = Intent(activity, ReminderActivity2::class.java)
        }
    }
}
