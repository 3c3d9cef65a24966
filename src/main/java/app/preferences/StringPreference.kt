/*
 * Reads and writes one string under key, falling back to defaultValue; writes go through the
 * wrapper's TransactionEditor delegate and TextEncoder.persist with the commit flag, as in
 * BooleanPreference.
 */
package app.preferences

import app.prefs.PreferencesWrapper
import app.prefs.TransactionEditor
import app.util2.AppUtils
import kotlin.reflect.KProperty as PrefProperty
import app.text.TextEncoder

class StringPreference(
    val defaultValue: String,
    val key: String,
    val commit: Boolean,
) : AppUtils() {
    override fun <T> getValueInternal(
        property: PrefProperty<T>,
        thisRef: PreferencesWrapper?,
    ): T? {
        var r = defaultValue
        // r keeps defaultValue when the wrapper, its preferences or the returned string is null.
        thisRef?.preferences?.getString(key, defaultValue)?.let {
            r = it
        }
        return r as T
    }

    override fun <T : Any> setValueInternal(property: PrefProperty<T>, value: T, thisRef: PreferencesWrapper) {
        val editor = (thisRef.edit() as TransactionEditor)
            .delegate
            .putString(key, value as String)
        TextEncoder.persist(editor, commit)
    }
}
