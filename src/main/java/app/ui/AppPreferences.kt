package app.ui

import app.prefs.KotStoreModel
import app.util.AppUtils
import app.water.PreferenceFields
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import app.delegate.MutableValueDelegate
import app.water.PropertyAccess

object AppPreferences : KotStoreModel(), PreferenceFields {
    var firstIntPref: Int by intPref(AppUtils.decodeString("", ""), 0, true)
        private set

    var firstBoolPref: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var secondIntPref: Int by intPref(AppUtils.decodeString("", ""), 0, true)
        private set

    var secondBoolPref: Boolean by booleanPref(AppUtils.decodeString("", ""), false, true)
    var thirdIntPref: Int by intPref(AppUtils.decodeString("", ""), 0, true)
    var firstLongPref: Long by longPref(AppUtils.decodeString("", ""), 0L, true)
    var secondLongPref: Long by longPref(AppUtils.decodeString("", ""), 0L, true)

    var namePref: String by stringPref(AppUtils.decodeString("", ""), AppUtils.decodeString("", ""), true)

    fun enableSecondBoolPref() {
        secondBoolPref = true
    }

    override val kotprefName: String
        get() = AppUtils.decodeString("", "")

    /** The delegated preferences in the order they are declared; the Java callers index them. */
    @JvmField
    val properties: Array<KMutableProperty0<*>> = arrayOf(
        ::firstIntPref,
        ::firstBoolPref,
        ::secondIntPref,
        ::secondBoolPref,
        ::thirdIntPref,
        ::firstLongPref,
        ::secondLongPref,
        ::namePref
    )

    /** The store itself, for the Java callers that reach it as a field. */
    @JvmField
    val instance: AppPreferences = this

    /** [properties] under the name the Java callers index. */
    @JvmField
    val delegatedProperties: Array<KMutableProperty0<*>> = properties

    /** Reads or writes the preference of the property it is handed (an entry of [properties]). */
    @JvmField
    val prefDelegate: MutableValueDelegate = object : MutableValueDelegate {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
            PropertyAccess.getValue(thisRef, property)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) =
            PropertyAccess.setValue(thisRef, property, value)
    }
}
