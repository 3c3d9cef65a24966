package factory

import androidx.fragment.app.Fragment
import app.ui.tasks.ViewBindingInflater
import databinding.FragmentSettingsBinding

/**
 * Makes the view binding of a screen, chosen by [kind], from the screen (activity or fragment),
 * its root view or an inflater: 27 is the settings screen's, the others are made by
 * [ViewBindingInflater].
 */
class BindingFactory<T>(private val variant: Int, private val kind: Int) : (Any) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(owner: Any): T = when (kind) {
        27 -> FragmentSettingsBinding.bind((owner as Fragment).requireView())
        else -> ViewBindingInflater(variant, kind).invoke(owner)
    } as T
}
