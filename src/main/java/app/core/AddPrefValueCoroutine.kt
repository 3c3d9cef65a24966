/*
 * Logs an item's event only once, then appends the item to a comma-joined preference list of items
 * already seen.
 */
package app.core

import android.content.Context
import app.util.AppUtils

class AddPrefValueCoroutine(val context: Context, val item: String) {
    fun run() {
        val prefValues = SettingsPrefs.prefValues
        if (prefValues.contains(item)) return
        EventTracker.storeEvent(context, AppUtils.decodeString("",""), item)
        // Example: a stored "x" plus item "y" becomes "x,y".
        SettingsPrefs.prefValues = "${SettingsPrefs.prefValues},$item"
    }
}
