package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds a fragment's view the first time the binding is read; a new view (after the old one was
 * destroyed) is bound anew.
 */
class FragmentViewBindingDelegate<T>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val current = binding
        if (current != null && boundView === view) return current
        return bind(view).also {
            binding = it
            boundView = view
        }
    }
}
