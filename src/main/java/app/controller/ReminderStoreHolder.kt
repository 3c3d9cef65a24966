package app.controller

import android.app.Activity

/**
 * A screen that opens the reminder store when it starts (the splash screen). The one on screen
 * now is kept in [currentActivity] from its start until it is destroyed.
 */
interface ReminderStoreHolder {
    companion object {
        @JvmStatic
        var currentActivity: Activity? = null
    }
}
