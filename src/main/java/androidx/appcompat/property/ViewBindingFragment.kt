package androidx.appcompat.property

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's view binding made by [bind] from the fragment's view; see [viewBindingFragment]. */
fun <T> viewBindingFragment(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentBindingProperty { fragment -> bind(fragment.requireView()) }

/** A fragment's view binding made by [create] from the fragment (it finds the views itself). */
@JvmName("viewBindingFragmentOf")
fun <T> viewBindingFragment(create: (Fragment) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentBindingProperty(create)

/**
 * Binds the fragment's view the first time the binding is read; a new view (after the old one was
 * destroyed) is bound anew.
 */
private class FragmentBindingProperty<T>(private val create: (Fragment) -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val current = binding
        if (current != null && boundView === view) return current
        return create(thisRef).also {
            binding = it
            boundView = view
        }
    }
}
