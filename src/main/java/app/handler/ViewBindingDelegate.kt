package app.handler

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Creates a view's binding the first time it is read and hands the same one back after. */
class ViewBindingDelegate<T>(private val create: () -> T) : ReadOnlyProperty<Any, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        binding ?: create().also { binding = it }
}
