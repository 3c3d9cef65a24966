package viewbinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Lazily made view binding of an activity ([mode] 0) or a fragment ([mode] 1). The factory takes
 * the owner itself, its root view, or (activities) a layout inflater, whichever it is made for.
 */
class ViewBindingProperty<R, T>(
    private val factory: (R) -> T,
    private val mode: Int = 0
) : ReadOnlyProperty<Any, T> {

    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val current = value
        if (current !== UNSET) return current as T
        val created = create(thisRef)
        value = created
        return created
    }

    @Suppress("UNCHECKED_CAST")
    private fun tryWith(argument: Any?): Result<T> = try {
        Result.success((factory as (Any?) -> T)(argument))
    } catch (e: ClassCastException) {
        Result.failure(e)
    }

    private fun create(thisRef: Any): T {
        tryWith(thisRef).onSuccess { return it }
        if (mode == 1 || thisRef is Fragment) {
            val fragment = thisRef as Fragment
            return tryWith(fragment.requireView()).getOrThrow()
        }
        val activity = thisRef as Activity
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root: View? = content?.getChildAt(0)
        if (root != null) {
            tryWith(root).onSuccess { return it }
        }
        val inflated = tryWith(LayoutInflater.from(activity)).getOrThrow()
        // A binding made from a fresh inflation becomes the screen's content.
        if (inflated is ViewBinding && inflated.root.parent == null) {
            activity.setContentView(inflated.root)
        }
        return inflated
    }

    /** Forgets the binding, e.g. when the fragment's view is destroyed. */
    fun clear() {
        value = UNSET
    }

    private object UNSET
}
