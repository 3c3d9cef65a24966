/*
 * Each lazy value in HistoryPagerFragment wraps its own instance, so invoke runs at most once per
 * index and builds that value on first read. The binding branch looks up five views by resource id
 * in a fixed order. Before each lookup it records the id being sought, so a missing view raises an
 * error that names the first view not found.
 */
package app.reminder

import brirora.waterreminder.watertrackerapp.drinkwater.R
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding2.HistoryPagerBinding
import app.util.AppUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import app.views.ViewLookup
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.SafeViewPager
import java.util.Locale

/**
 * Lazy initializers of [HistoryPagerFragment], picked by [index]:
 * 0 builds the view binding, 1 the upper-case tab titles, any other value the page adapter.
 */
class HistoryTabsFactory(
    private val owner: HistoryPagerFragment,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val view: View = owner.requireView()
                // id is updated before each lookup, so whichever lookup fails leaves its own id in
                // place for getResourceName.
                var id = 2131362072
                val layout = ViewLookup.findChildViewById(2131362072, view) as ConstraintLayout?
                if (layout != null) {
                    id = 2131362225
                    if ((ViewLookup.findChildViewById(2131362225, view) as Guideline?) != null) {
                        // The root view is cast without a check, so a layout whose root is not a
                        // ConstraintLayout throws ClassCastException here.
                        val root = view as ConstraintLayout
                        id = 2131362854
                        val indicator = ViewLookup.findChildViewById(2131362854, view) as MagicIndicator?
                        if (indicator != null) {
                            id = 2131363241
                            val divider = ViewLookup.findChildViewById(2131363241, view)
                            if (divider != null) {
                                id = 2131363250
                                val pager = ViewLookup.findChildViewById(2131363250, view) as SafeViewPager?
                                if (pager != null) {
                                    val binding = HistoryPagerBinding(root, layout, indicator, divider, pager)
                                    AppUtils.decodeString("", "")
                                    return binding
                                }
                            }
                        }
                    }
                }
                // A required view is missing from the layout.
                val resourceName = view.resources.getResourceName(id)
                // The NullPointerException carries the resource name of the missing view after a
                // decoded prefix.
                throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
            }

            // The titles come in the same order as the pager's fragments: week, month and day.
            1 -> ArrayList<String>().apply {
                if (owner.isAdded) {

                    // Locale.ROOT keeps the upper-casing the same whatever the device locale, for
                    // example with Turkish dotted i.
                    val w = owner.requireActivity().getString(2131886275).uppercase(Locale.ROOT)

                    add(w)

                    val m = owner.requireActivity().getString(R.string.r).uppercase(Locale.ROOT)

                    add(m)

                    val d = owner.requireActivity().getString(R.string.p_24).uppercase(Locale.ROOT)

                    add(d)
                }
            }

            else -> {PageAdapter(owner, owner.childFragmentManager)}
        }
    }
}
