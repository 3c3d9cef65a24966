package androidx.appcompat.property

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity's view binding made by [bind] from the activity's content view (the layout set with
 * setContentView), the first time the binding is read.
 */
fun <T> viewBindingActivity(bind: (View) -> T): ReadOnlyProperty<Activity, T> = ActivityBindingProperty(bind)

private class ActivityBindingProperty<T>(private val bind: (View) -> T) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        binding?.let { return it }
        val content: ViewGroup? = thisRef.findViewById(android.R.id.content)
        val root: View = content?.getChildAt(0) ?: content ?: thisRef.window.decorView
        return bind(root).also { binding = it }
    }
}
