/*
 * A preference store whose prefValues string holds the items logged by AddPrefValueCoroutine; it
 * starts empty.
 */
package app.core

import app.prefs.KotStoreModel
import app.util.AppUtils

object SettingsPrefs : KotStoreModel() {
    override val kotprefName: String
        get() = AppUtils.decodeString("","")
    var prefValues: String by stringPref(AppUtils.decodeString("",""), "", true)
}
