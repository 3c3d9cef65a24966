package app.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * A property of a [KotStoreModel] kept in its DataStore under [key]. Reading gives the stored
 * value or [default]; writing saves it with its "__udt" timestamp, blocking the caller when
 * [commitByDefault] is true and in the model's scope otherwise.
 */
abstract class KotStorePref<T> : ReadWriteProperty<KotStoreModel, T> {
    abstract val default: T
    abstract val key: String
    abstract val commitByDefault: Boolean

    override fun getValue(thisRef: KotStoreModel, property: KProperty<*>): T =
        thisRef.getSyncData(key, default)

    override fun setValue(thisRef: KotStoreModel, property: KProperty<*>, value: T) {
        if (commitByDefault) {
            thisRef.putSyncData(key, value)
        } else {
            thisRef.scope.launch { thisRef.putData(key, value) }
        }
    }
}
