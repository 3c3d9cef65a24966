package app.water

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

/**
 * A preference store's delegate as its Java callers reach it: reads and writes the preference
 * of the property it is handed (an entry of the store's property array).
 */
object PropertyAccess : ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = (property as KProperty0<*>).get()

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        (property as KMutableProperty0<Any?>).set(value)
    }
}
