/*
 * Holds debug settings as a singleton KotStoreModel whose properties are delegated to stored
 * preferences. Six flags default to false, three default to true, and textValue defaults to an
 * empty string.
 */
package app.debug

import app.prefs.KotStoreModel
import app.util.AppUtils

object DebugPrefs : KotStoreModel() {

    /**
     * The getter decodes the store name again on every access.
     */
    override val kotprefName: String
        get() = AppUtils.decodeString("", "")

    var offFlag by booleanPref(AppUtils.decodeString("", ""), false)
    var textValue by stringPref(AppUtils.decodeString("", ""), "")

    var secondOffFlag: Boolean by booleanPref(AppUtils.decodeString("", ""), false)
    var thirdOffFlag by booleanPref(AppUtils.decodeString("", ""), false)
    var fourthOffFlag by booleanPref(AppUtils.decodeString("", ""), false)
    var fifthOffFlag by booleanPref(AppUtils.decodeString("", ""), false)
    var onFlag by booleanPref(AppUtils.decodeString("", ""), true)
    var secondOnFlag by booleanPref(AppUtils.decodeString("", ""), true)
    var thirdOnFlag by booleanPref(AppUtils.decodeString("", ""), true)
    var sixthOffFlag by booleanPref(AppUtils.decodeString("", ""), false)
}
