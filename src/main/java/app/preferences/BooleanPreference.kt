/*
 * Reads and writes one boolean under key through the AppUtils overrides; writes go through the
 * wrapper's TransactionEditor delegate and TextEncoder.persist with the commit flag.
 */
package app.preferences

import app.prefs.PreferencesWrapper
import app.prefs.TransactionEditor
import app.util2.AppUtils
import kotlin.reflect.KProperty as PrefProperty
import app.text.TextEncoder

class BooleanPreference(
    val key: String,
    val commit: Boolean,
) : AppUtils() {
    override fun <T> getValueInternal(
        property: PrefProperty<T>,
        thisRef: PreferencesWrapper?,
    ): T? {
        val value = thisRef?.preferences?.getBoolean(key, false)
        // A null wrapper or preferences object yields false, and the cast to T is unchecked.
        return (value ?: false) as T
    }

    override fun <T : Any> setValueInternal(property: PrefProperty<T>, value: T, thisRef: PreferencesWrapper) {
        val editor = (thisRef.edit() as TransactionEditor)
            .delegate
            .putBoolean(key, value as Boolean)
        TextEncoder.persist(editor, commit)
    }
}
