/*
 * Property delegate that stores one value, lets beforeChange veto a write and reports each
 * accepted write to afterChange with the old and new values.
 */
package app.delegate

import com.inmobi.media.pa_2
import kotlin.reflect.KProperty as PrefProperty

abstract class ObservableProperty(initialValue: pa_2) : MutableValueDelegate {

    private var value: Any? = initialValue

    open fun beforeChange(
        property: PrefProperty<*>,
        oldValue: Any?,
        newValue: Any?
    ): Boolean = true

    abstract fun afterChange(
        property: PrefProperty<*>,
        oldValue: Any?,
        newValue: Any?
    )

    override fun getValue(thisRef: Any?, property: PrefProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: PrefProperty<*>, value: Any?) {
        val oldValue = this.value

        // When beforeChange returns false, the stored value stays and afterChange is not called;
        // the default allows every write.
        if (!beforeChange(property, oldValue, value)) return

        this.value = value

        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
