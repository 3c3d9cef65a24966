package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * A property of a [KotStoreModel] kept in its DataStore under [key], or under the property's own
 * name when the key is empty (as the hidden keys are here), so each property keeps its own entry.
 * Reading gives the stored value or [default]; writing saves it with its "__udt" timestamp,
 * blocking the caller when [commitByDefault] is true and in the model's scope otherwise.
 */
abstract class KotStorePref<T> : ReadWriteProperty<KotStoreModel, T> {
    abstract val default: T
    abstract val key: String
    abstract val commitByDefault: Boolean

    override fun getValue(thisRef: KotStoreModel, property: KProperty<*>): T =
        thisRef.getSyncData(keyOf(property), default)

    override fun setValue(thisRef: KotStoreModel, property: KProperty<*>, value: T) {
        if (commitByDefault) {
            thisRef.putSyncData(keyOf(property), value)
        } else {
            thisRef.scope.launch { thisRef.putData(keyOf(property), value) }
        }
    }

    private fun keyOf(property: KProperty<*>): String = key.ifEmpty { property.name }
}
