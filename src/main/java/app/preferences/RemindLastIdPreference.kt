/*
 * Stores an Int under the fixed key remind_last_id, reading 0 when it is absent or there is no
 * wrapper, and writing through the TransactionEditor delegate with apply.
 */
package app.preferences

import app.prefs.PreferencesWrapper
import app.prefs.TransactionEditor
import app.util2.AppUtils
import kotlin.reflect.KProperty as PrefProperty

class RemindLastIdPreference : AppUtils() {
    override fun <T> getValueInternal(
        property: PrefProperty<T>,
        thisRef: PreferencesWrapper?,
    ): T? {
        return (thisRef?.preferences?.getInt("remind_last_id", 0) ?: 0) as T
    }

    override fun <T: Any> setValueInternal(
        property: PrefProperty<T>,
        value: T, thisRef: PreferencesWrapper,
    ) {
        // Any value that is not an Int throws ClassCastException here, before editing starts.
        val it = value as Int
        (thisRef.edit() as TransactionEditor)
            .delegate
            .putInt("remind_last_id", it)
            .apply()
    }
}
