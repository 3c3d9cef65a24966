/*
 * Bottom-sheet dialog that edits a weight with a mode and a unit, shown as tabs over a ViewPager2.
 * The init block inflates the layout and checks its five views. It also keeps the constructor's
 * mode, weight and unit as mode2, weight2 and unit2, while the pickers rewrite the weight and unit
 * properties. initialMode, initialWeight and initialUnit read those kept copies. onCreate installs
 * the views, and onStart fixes the sheet in place and sets the dismiss handler.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.binding2.SettingsBinding
import app.ui.DismissAction
import app.click.setClickAction
import callback.DialogCallbacks
import com.google.android.material.tabs.TabLayoutMediator
import bottomsheet.SheetDialog
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundClipConstraintLayout

class WeightDialog(
    activity: Activity,
    var mode: Int,
    var weight: Double,
    var unit: Int
) : SheetDialog(activity) {
    val mode2: Int
    val weight2: Double
    val unit2: Int
    var helper: DialogCallbacks? = null
    /**
     * onConfirm is an alias of helper; both read and write the same field.
     */
    var onConfirm: DialogCallbacks?
        get() = helper
        set(value) { helper = value }
    val initialMode get() = mode2
    val initialWeight get() = weight2
    val initialUnit get() = unit2
    val binding: SettingsBinding

    init {
        val root = getLayoutInflater().inflate(2131558521, null, false)
        // missingId tracks the view being checked, so a failed lookup throws with that view's
        // resource name.
        var missingId = 2131362000
        var created: SettingsBinding? = null
        if (root.findViewById<LinearLayout>(2131362000) != null) {
            missingId = 2131361980
            val idCancel = root.findViewById<TextView>(2131361980)
            if (idCancel != null) {
                missingId = 2131361984
                val idContinue = root.findViewById<TextView>(2131361984)
                if (idContinue != null) {
                    missingId = 2131362852
                    val idTabLayout = root.findViewById<TabLayout>(2131362852)
                    if (idTabLayout != null) {
                        missingId = 2131363250
                        val idViewPager = root.findViewById<ViewPager2>(2131363250)
                        if (idViewPager != null) {
                            created = SettingsBinding((root as DJRoundClipConstraintLayout), idCancel, idContinue, idTabLayout, idViewPager, 1)
                        }
                    }
                }
            }
        }
        if (created == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException(strings.StringDecoder.decode("", "") + resourceName)
        }
        this.binding = created
        // These copies are taken once, in init, so they keep the opening values whatever the
        // pickers later write.
        this.mode2 = mode
        this.weight2 = weight
        this.unit2 = unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.binding.root as DJRoundClipConstraintLayout)
        val viewPager = this.binding.divider as ViewPager2
        viewPager.adapter = OptionsAdapter(this)
        // Swiping is off, so pages change only through the tabs linked below.
        viewPager.isUserInputEnabled = false
        val tabLayout = this.binding.control as TabLayout
        // Links the tabs with the pager
        TabLayoutMediator(tabLayout, viewPager, HomeFragment(this)).attach()
        (this.binding.idView as TextView).setClickAction(
            ClickAction(this, 0)
        )
        (this.binding.titleView as TextView).setClickAction(
            ClickAction(
                this,
                1
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // The sheet is given a fixed state and made non-draggable; both calls are skipped when no
        // behavior is returned.
        val behavior = getBehavior()
        behavior?.state = 3
        behavior?.isDraggable = false
        setOnDismissListener(
            DismissAction(this, 4)
        )
    }
}
