/*
 * Holds three boolean preferences, each defaulting to false, in a PreferenceStore whose name comes
 * from prefName. The private properties read and write through their BooleanPreference, passing
 * their own property reference. propertyRefs lists those references in the same order as
 * primaryPref, enabledPref and secondaryPref, and label and isEnabled are the public views of
 * secondaryPref and enabledPref.
 */
package app.billing

import app.preferences.BooleanPreference
import app.prefs.PreferenceStore
import app.util.AppUtils
import kotlin.reflect.KProperty

object AppSettings : PreferenceStore() {

    private val prefName = AppUtils.decodeString("", "")

    override fun getStoreName(): String = prefName

    /** This object, for Java callers. */
    @JvmField
    val instance: AppSettings = this

    @JvmField
    val primaryPref = BooleanPreference(AppUtils.decodeString("", ""), false)

    @JvmField
    val enabledPref = BooleanPreference(AppUtils.decodeString("", ""), false)

    @JvmField
    val secondaryPref = BooleanPreference(AppUtils.decodeString("", ""), false)

    private var primaryFlag: Boolean
        get() = primaryPref.getValue(this, ::primaryFlag) as Boolean
        set(value) = primaryPref.setValue(this, ::primaryFlag, value)

    private var enabled: Boolean
        get() = enabledPref.getValue(this, ::enabled) as Boolean
        set(value) = enabledPref.setValue(this, ::enabled, value)

    private var secondaryFlag: Boolean
        get() = secondaryPref.getValue(this, ::secondaryFlag) as Boolean
        set(value) = secondaryPref.setValue(this, ::secondaryFlag, value)

    /** The properties in the order of their preferences, for callers that set them directly. */
    @JvmField
    val propertyRefs: Array<KProperty<*>> = arrayOf(::primaryFlag, ::enabled, ::secondaryFlag)

    /** Set once the purchase step was passed by the debug switch. */
    var label: Boolean
        get() = secondaryFlag
        set(value) {
            // Writing label persists through secondaryPref, the same value that secondaryFlag
            // reads.
            secondaryFlag = value
        }

    fun isEnabled(): Boolean {
        return enabled
    }
}
