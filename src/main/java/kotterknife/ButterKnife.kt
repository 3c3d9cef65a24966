package kotterknife

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view of this screen found by [id] the first time it is read (the layout must be set by then). */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = LazyView { activity, _ ->
    @Suppress("UNCHECKED_CAST")
    activity.findViewById<View>(id) as V? ?: throw IllegalStateException(
        "View ID $id for '${activity.javaClass.simpleName}' not found."
    )
}

private class LazyView<V>(private val finder: (Activity, KProperty<*>) -> V) : ReadOnlyProperty<Activity, V> {
    private var value: Any? = null
    private var found = false

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        if (!found) {
            value = finder(thisRef, property)
            found = true
        }
        return value as V
    }
}
