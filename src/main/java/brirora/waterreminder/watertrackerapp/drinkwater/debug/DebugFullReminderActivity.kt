/*
 * A debug screen that gives nine buttons ReminderPresetClickListener instances with selectors 0 to
 * 8, each holding this activity. openFullNotification converts a time string with stringTime,
 * stores it as an Intent extra and starts FullNotificationActivity. prepareContent only sets up
 * the status bar.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.debug

import app.activity.EdgeToEdgeActivity
import app.ads.AdsInitializer
import android.content.Intent
import com.android.waterplan.R
import com.android.waterplan.utils.stringTime
import app.binding2.DebugFullReminderBinding
import app.debug.ReminderPresetClickListener
import app.binding.BindingInflater
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

class DebugFullReminderActivity : EdgeToEdgeActivity() {

    private val binding: DebugFullReminderBinding by ViewBindingProperty({ it: Any -> BindingInflater(1, 3)(it) as DebugFullReminderBinding }, 0)

    override fun getLayoutId(): Int = R.layout.debug_full_reminder

    override fun initListeners() {
        binding.apply {
            // Selectors follow button order, from btn6 with 0 through btn21 with 8. The view
            // itself is not passed to the constructor, so each listener knows its button only by
            // that selector.
            AdsInitializer.setProtectedClickListener(btn6, ReminderPresetClickListener(this@DebugFullReminderActivity, 0))
            AdsInitializer.setProtectedClickListener(btn7, ReminderPresetClickListener(this@DebugFullReminderActivity, 1))
            AdsInitializer.setProtectedClickListener(btn8, ReminderPresetClickListener(this@DebugFullReminderActivity, 2))
            AdsInitializer.setProtectedClickListener(btn16, ReminderPresetClickListener(this@DebugFullReminderActivity, 3))
            AdsInitializer.setProtectedClickListener(btn17, ReminderPresetClickListener(this@DebugFullReminderActivity, 4))
            AdsInitializer.setProtectedClickListener(btn18, ReminderPresetClickListener(this@DebugFullReminderActivity, 5))
            AdsInitializer.setProtectedClickListener(btn19, ReminderPresetClickListener(this@DebugFullReminderActivity, 6))
            AdsInitializer.setProtectedClickListener(btn20, ReminderPresetClickListener(this@DebugFullReminderActivity, 7))
            AdsInitializer.setProtectedClickListener(btn21, ReminderPresetClickListener(this@DebugFullReminderActivity, 8))
        }
    }

    override fun prepareContent() {
        setupStatusBar()
    }

    fun openFullNotification(time: String) {
        // Inside apply, this is the Intent, so startActivity(this) calls the activity's method
        // with the intent just filled. The extra key comes from AppUtils.decodeString, and the
        // value is stringTime(time) rather than the raw string.
        Intent(this, FullNotificationActivity::class.java).apply {
            putExtra(AppUtils.decodeString("", ""), stringTime(time))
            startActivity(this)
        }
    }
}
