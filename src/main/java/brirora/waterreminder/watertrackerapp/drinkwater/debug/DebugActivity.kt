/*
 * A debug screen whose initListeners wires every control in DebugActivityBinding in one pass. Each
 * switch is first set from a stored value (a DebugPrefs flag or AppSettings) and then given a
 * DebugToggleListener. Each button gets a DebugClickListener, DebugViewListener,
 * DebugCallbackListener or ViewClickHandler, told apart by an integer selector. Most handlers
 * receive this activity, and three of them hold Ref objects created inside initListeners, so that
 * state lasts as long as those listener objects do. showMessage lets any handler post a short
 * toast from any thread.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.debug

import app.launch.DialogActionHandler
import app.activity.EdgeToEdgeActivity
import app.ads.AdsInitializer
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.android.waterplan.R
import app.binding2.DebugActivityBinding
import app.debug.DebugClickListener
import app.debug.DebugPrefs
import app.debug.DebugToggleListener
import app.debug.DebugViewListener
import ui.tip.ViewClickHandler
import app.binding.BindingInflater
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing.AppSettings
import viewbinding.ViewBindingProperty

class DebugActivity : EdgeToEdgeActivity() {

    private val binding: DebugActivityBinding by ViewBindingProperty({ it: Any -> BindingInflater(1, 1)(it) as DebugActivityBinding }, 0)

    override fun getLayoutId(): Int = R.layout.debug_activity

    override fun initListeners() {
        binding.apply {
            // Every switch gets isChecked before its listener is attached, so setting the stored
            // value does not fire the listener added in this call.
            offSwitch.isChecked = DebugPrefs.offFlag
            offSwitch.setOnCheckedChangeListener(DebugToggleListener(0))
            secondSwitchOffSwitch.isChecked = DebugPrefs.secondOffFlag
            secondSwitchOffSwitch.setOnCheckedChangeListener(DebugToggleListener(1))
            thirdOffSwitch.isChecked = DebugPrefs.thirdOffFlag
            // The DebugToggleListener selector is an identifier, not a position: the off switches
            // use 0, 1, 4, 5 and 6, the on switches 7 and 8, the status-bar switch 9 and the
            // bottom-nav switches 2 and 3. A new switch needs a value outside 0–9.
            thirdOffSwitch.setOnCheckedChangeListener(DebugToggleListener(4))
            fourthOffSwitch.isChecked = DebugPrefs.fourthOffFlag
            fourthOffSwitch.setOnCheckedChangeListener(DebugToggleListener(5))
            // This lambda builds a new DialogActionHandler(16) on every click and invokes it with
            // the lambda's argument, instead of keeping a single listener instance.
            AdsInitializer.setProtectedClickListener(bottomNavHideAfterClick) { DialogActionHandler(16)(it) }
            sixthSwitchOffSwitch.isChecked = DebugPrefs.sixthOffFlag
            sixthSwitchOffSwitch.setOnCheckedChangeListener(DebugToggleListener(6))
            secondSwitchOnSwitch.isChecked = DebugPrefs.secondOnFlag
            secondSwitchOnSwitch.setOnCheckedChangeListener(DebugToggleListener(7))
            thirdOnSwitch.isChecked = DebugPrefs.thirdOnFlag
            thirdOnSwitch.setOnCheckedChangeListener(DebugToggleListener(8))
            // Each button here has its own DebugClickListener selector: 5–12 in this group and 0–4
            // for the bottom-nav apply buttons further down. A new button needs a value outside
            // 0–12.
            waterBtnBubbleChocolate.setOnClickListener(DebugClickListener(this@DebugActivity, 7))
            waterBtnQoute.setOnClickListener(DebugClickListener(this@DebugActivity, 8))
            bottomNavShowCandyAfterClick.setOnClickListener(DebugClickListener(this@DebugActivity, 5))
            directHomeShowYum.setOnClickListener(DebugClickListener(this@DebugActivity, 6))
            directHomeShowCandy.setOnClickListener(DebugClickListener(this@DebugActivity, 9))
            // State holder shared across clicks of the same view
            val statusHolder = Ref.IntRef()
            // The holder starts at 0, the IntRef default. It is passed activity-first, while
            // cycleHolder below is passed holder-first, which selects a different
            // DebugViewListener constructor.
            directStatusHidden.setOnClickListener(DebugViewListener(this@DebugActivity, statusHolder))
            directStatusShown.setOnClickListener(DebugClickListener(this@DebugActivity, 10))
            homeShowCandy.setOnClickListener(DebugClickListener(this@DebugActivity, 11))
            val cycleHolder = Ref.IntRef()
            // cycleHolder is a separate IntRef from statusHolder, so these two buttons never share
            // int state. Both holders are replaced with fresh zeroed ones only if initListeners
            // runs again.
            btnCycleState.setOnClickListener(DebugViewListener(cycleHolder, this@DebugActivity))
            btnSimpleAction.setOnClickListener(DebugClickListener(this@DebugActivity, 12))
            // Unlike the other switches, this one reads its starting state from
            // AppSettings.instance.isEnabled() rather than from DebugPrefs.
            statusBarToggle.isChecked = AppSettings.instance.isEnabled()
            statusBarToggle.setOnCheckedChangeListener(DebugToggleListener(9))
            // Buttons registered through AdsInitializer.setProtectedClickListener use
            // DebugCallbackListener selectors 0–12 across this block, one value per button, except
            // btnShowInter3, which uses ViewClickHandler.
            AdsInitializer.setProtectedClickListener(btnStatusBar, DebugCallbackListener(this@DebugActivity, 0))
            AdsInitializer.setProtectedClickListener(btnStatusBarFull, DebugCallbackListener(this@DebugActivity, 1))

            bottomNavOffSwitch.isChecked = DebugPrefs.onFlag
            bottomNavOffSwitch.setOnCheckedChangeListener(DebugToggleListener(2))

            bottomNavOffSwitch2.isChecked = DebugPrefs.onFlag
            bottomNavOffSwitch2.setOnCheckedChangeListener(DebugToggleListener(3))

            applyToLargeBottomNav.setOnClickListener(DebugClickListener(this@DebugActivity, 0))
            applyToLargeBottomNav0.setOnClickListener(DebugClickListener(this@DebugActivity, 1))
            applyToSmallBottomNav.setOnClickListener(DebugClickListener(this@DebugActivity, 2))
            applyToSmall1BottomNav.setOnClickListener(DebugClickListener(this@DebugActivity, 3))
            applyToSmallBottomNav2.setOnClickListener(DebugClickListener(this@DebugActivity, 4))
            AdsInitializer.setProtectedClickListener(applyToSmall1BottomNav2, DebugCallbackListener(this@DebugActivity, 2))
            AdsInitializer.setProtectedClickListener(applyToSmallBottomNav4, DebugCallbackListener(this@DebugActivity, 3))
            AdsInitializer.setProtectedClickListener(applyToSmall1BottomNav4, DebugCallbackListener(this@DebugActivity, 4))

            AdsInitializer.setProtectedClickListener(extractNativeAdCommon, DebugCallbackListener(this@DebugActivity, 5))
            AdsInitializer.setProtectedClickListener(extractNativeAdSmall, DebugCallbackListener(this@DebugActivity, 6))
            AdsInitializer.setProtectedClickListener(extractNativeAdMedium, DebugCallbackListener(this@DebugActivity, 7))
            AdsInitializer.setProtectedClickListener(extractNativeAdBuoyancy, DebugCallbackListener(this@DebugActivity, 8))

            AdsInitializer.setProtectedClickListener(fullNotificationPermission, DebugCallbackListener(this@DebugActivity, 9))

            AdsInitializer.setProtectedClickListener(btnShowInter1, DebugCallbackListener(this@DebugActivity, 10))
            AdsInitializer.setProtectedClickListener(btnShowInter2, DebugCallbackListener(this@DebugActivity, 11))

            // Flag starts out set and is flipped by the handler
            val toggleState = Ref.BooleanRef()
            toggleState.element = true
            // ViewClickHandler receives selector 6, the boolean holder and this activity. Because
            // the holder is created inside initListeners, a new true flag replaces it whenever
            // listeners are wired again.
            AdsInitializer.setProtectedClickListener(btnShowInter3, ViewClickHandler(6, toggleState, this@DebugActivity))
            AdsInitializer.setProtectedClickListener(btnShowInter4, DebugCallbackListener(this@DebugActivity, 12))
        }
    }

    /**
     * Launching on Dispatchers.Main inside lifecycleScope makes it safe to call this from a
     * background thread. The toast still appears only while the scope is active, because
     * lifecycleScope is cancelled when the activity is destroyed.
     */
    fun showMessage(msg: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast
                .makeText(this@DebugActivity, msg, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
