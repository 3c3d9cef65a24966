package app.billing

import app.prefs.PreferenceStore
import app.util.AppUtils

object AppSettings : PreferenceStore() {

    private val prefName = AppUtils.decodeString("", "")

    override fun getStoreName(): String = prefName

    private var primaryFlag: Boolean by lazyValue(AppUtils.decodeString("", ""))
    private var enabled: Boolean by lazyValue(AppUtils.decodeString("", ""))
    private var secondaryFlag: Boolean by lazyValue(AppUtils.decodeString("", ""))

    fun isEnabled(): Boolean {
        return enabled
    }
}
