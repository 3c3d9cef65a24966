/*
 * Runs the reminder settings screen, which has three modes (0, 1, 2). Each mode pairs one panel in
 * fragContainerReminderType with one panel in fragContainerReminderDetail, and both are kept in
 * mode-indexed arrays. initListeners either builds the six panels or finds them again after
 * recreation, then wires the switch, tab and row handlers. updateTabViews is the shared refresh
 * step, reached from selectTab, updateSwitchState, refreshPermissionState and onResume. mode
 * survives recreation through the instance-state Bundle.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import app.ads.AdsInitializer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.activity.PluginActivity
import app.binding2.ActivityReminderBinding
import app.callback.PermissionManager
import app.core.EventTracker
import app.launch.PostNotificationPermission
import app.reminder.ClearAccountBlock
import app.reminder.ReminderFragment
import app.reminder.ReminderSettingsFragment
import app.reminder.ReminderSettingsFragment2
import app.reminder.WeekendReminderFragment
import app.reminder.WeekendReminderSettings
import app.startup.ShowGuideRunnable
import app.ui.tasks.ReminderClickHandler
import app.ui.tasks.ReminderClickListener
import app.ui.tasks.ReminderToggleListener
import app.ui.tasks.ViewBindingInflater
import base.ActivityStateHolder
import viewbinding.ViewBindingProperty
import com.android.waterplan.data.ReminderStore
import guard.ProtectionGuard as Guard
import java.util.Arrays
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.security.SignatureVerifier as IntegrityChecker
import strings.StringDecoder.decodeString as decodeStr
import app.text.TextEncoder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.roundview.DJRoundLinearLayout

class ReminderActivity2 : PluginActivity() {
    private val bindingDelegate = ViewBindingProperty(ViewBindingInflater(1, 10) as (Any) -> ActivityReminderBinding, 0)
    /**
     * Slot i holds the detail-container panel for mode i; selectTab indexes this array by mode.
     */
    private val secondTabPanels = arrayOfNulls<ActivityStateHolder>(3)
    /**
     * Slot i holds the type-container panel for mode i, indexed the same way as secondTabPanels.
     */
    private val firstTabPanels = arrayOfNulls<ActivityStateHolder>(3)

    /**
     * These three start from ReminderStore when the activity is constructed, and the view
     * refreshes below read these fields rather than the store.
     */
    var switchOn = ReminderStore.switch
    @JvmField
    var mode = ReminderStore.mode
    var weekendSwitchOn = ReminderStore.switch4Weekend

    val binding: ActivityReminderBinding by bindingDelegate

    override fun getLayoutId(): Int {
        return R.layout.activity_reminder
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Without a saved value the current mode stays as the default; onSaveInstanceState
            // writes under the same key.
            mode = savedInstanceState.getInt(decodeStr("", ""), mode)
        }
    }

    override fun initListeners() {
        // Compares part of the app certificate with the expected value, either partially or fully
        try {
            // Keeps 31 characters, from index 698 up to but not including 729; a shorter
            // certificate throws here and is handled by the catch below as a failure.
            val certificate = IntegrityChecker.getCertificate(this).substring(698, 729)
            val actualBytes = certificate.toByteArray(Charsets.UTF_8)
            val expectedBytes = "".toByteArray(Charsets.UTF_8)
            // The current time's parity picks the check: even milliseconds compare a random
            // prefix, odd ones compare the whole byte arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // checkUntil falls in [0, size/2) and the loop compares indices 0 through
                // checkUntil inclusive; for 31 bytes, nextInt(0, 15) yields 0 to 14, so 1 to 15
                // bytes are compared.
                val checkUntil = IntegrityChecker.random.nextInt(0, actualBytes.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > checkUntil) {
                        // 134217728 is 0x8000000, so the xor at the next test is zero only when
                        // every compared byte matched.
                        result = 134217728
                        break
                    }
                    if (actualBytes[index] != expectedBytes[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // A mismatch leaves result at 16, the xor is non-zero, and the check fails.
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        Guard.install(this)
        // Finding this panel means the fragment manager already restored the panels after
        // recreation, so they are looked up instead of added a second time.
        val existing = findFragment(ReminderSettingsFragment2::class.java)
        if (existing == null) {
            firstTabPanels[0] = ReminderSettingsFragment2()
            firstTabPanels[1] = ReminderSettingsFragment()
            firstTabPanels[2] = ReminderFragment()
            // Panels are passed in index order together with mode, so index i must stay the panel
            // for mode i.
            showFragments(
                R.id.fragContainerReminderType,
                mode,
                firstTabPanels[0]!!,
                firstTabPanels[1]!!,
                firstTabPanels[2]!!
            )

            secondTabPanels[0] = ClearAccountBlock()
            secondTabPanels[1] = WeekendReminderSettings()
            secondTabPanels[2] = WeekendReminderFragment()
            showFragments(
                R.id.fragContainerReminderDetail,
                mode,
                secondTabPanels[0]!!,
                secondTabPanels[1]!!,
                secondTabPanels[2]!!
            )
        } else {
            firstTabPanels[0] = findFragment(ReminderSettingsFragment2::class.java)
            firstTabPanels[1] = findFragment(ReminderSettingsFragment::class.java)
            firstTabPanels[2] = findFragment(ReminderFragment::class.java)
            secondTabPanels[0] = findFragment(ClearAccountBlock::class.java)
            secondTabPanels[1] = findFragment(WeekendReminderSettings::class.java)
            secondTabPanels[2] = findFragment(WeekendReminderFragment::class.java)
        }

        binding.switchReminder.setOnCheckedChangeListener(ReminderToggleListener(this, 0))

        // Each tab container gets its own handler; the second argument tells the handlers apart.
        AdsInitializer.onClick(binding.tab0Container, ReminderClickHandler(this, 1))
        AdsInitializer.onClick(binding.tab1Container, ReminderClickHandler(this, 2))
        AdsInitializer.onClick(binding.tab2Container, ReminderClickHandler(this, 3))

        AdsInitializer.onClick(binding.extraSection, ReminderClickHandler(this, 4))
        // Banner visibility is computed once here, before the remaining rows are wired.
        refreshBannerVisibility()
        AdsInitializer.onClick(binding.customTimeRow, ReminderClickHandler(this, 5))

        binding.weekendSwitch.isChecked = weekendSwitchOn
        // The weekend section is laid out only while the weekend switch is on.
        binding.weekendSection.visibility = if (weekendSwitchOn) View.VISIBLE else View.GONE

        updateSwitchState()

        // Posted to the scroll view's queue so it runs after this setup pass rather than inside
        // it.
        binding.tabScrollView.post(ShowGuideRunnable(this, 2))
    }

    fun updateSwitchState() {
        binding.switchReminder.isChecked = switchOn

        // The overlay covers the settings whenever reminders are switched off.
        binding.disabledOverlay.visibility = if (switchOn) View.GONE else View.VISIBLE

        updateTabViews()
    }

    override fun prepareContent() {
        ready = false

        TextEncoder.show(binding.unlockView, false)

        binding.settingsButton.setOnClickListener(ReminderClickListener(this, 0))
    }

    override fun onBackPressed() {
        // super.onBackPressed runs from lifecycleScope on the main dispatcher, so it is dropped if
        // the scope is cancelled first.
        lifecycleScope.launch(Dispatchers.Main) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionState()

        // Launched in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            updateTabViews()
        }

        EventTracker.trackScreen(this, decodeStr("", ""))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that restoreState reads.
        outState.putInt(decodeStr("", ""), mode)
    }

    override fun onStart() {
        super.onStart()
        PostNotificationPermission.registerLaunchers(this)
    }

    fun refreshPermissionState() {
        // The banner appears only when reminders are on and notifications are off. Both branches
        // end in updateTabViews, here directly and in the other branch through updateSwitchState.
        if (switchOn && !PostNotificationPermission.areNotificationsEnabled(this)) {
            binding.permissionBanner.visibility = View.VISIBLE

            updateTabViews()

            binding.permissionButton.setOnClickListener(
                ReminderClickListener(
                    this,
                    1
                )
            )
        } else {
            binding.permissionBanner.visibility = View.GONE

            updateSwitchState()
        }
    }

    fun scrollToCenter(tab: DJRoundLinearLayout) {
        // Example: left 300 and width 200 give a tab center of 400; with a scroll view width of
        // 600 the offset is 100, which centers the tab.
        val tabCenter = tab.left + tab.width / 2
        val scrollOffset = tabCenter - binding.tabScrollView.width / 2
        binding.tabScrollView.smoothScrollTo(scrollOffset, 0)
    }

    fun selectTab(targetMode: Int) {
        // Scrolls the content back to its origin by the negation of the current offsets.
        binding.scrollView.smoothScrollBy(
            -binding.scrollView.scrollX,
            -binding.scrollView.scrollY
        )

        // mode still holds the previous mode here, so the pair is the panel for the new mode and
        // the panel for the current mode; assigning mode first would make both arguments the same
        // panel.
        val fromFirst = firstTabPanels[targetMode]!!
        val toFirst = firstTabPanels[mode]!!
        transitionFragments(
            fromFirst,
            toFirst
        )
        val fromSecond = secondTabPanels[targetMode]!!
        val toSecond = secondTabPanels[mode]!!
        transitionFragments(
            fromSecond,
            toSecond
        )
        // mode is updated only after both transitions, so updateTabViews highlights the newly
        // chosen tab.
        mode = targetMode
        updateTabViews()
    }

    fun updateTabViews() {
        // Every tab is dimmed and shown with the unselected icon first, and then only the tab for
        // mode is restored below.
        binding.tab0Container.alpha = ALPHA_INACTIVE
        binding.tab1Container.alpha = ALPHA_INACTIVE
        binding.tab2Container.alpha = ALPHA_INACTIVE

        binding.tab0Icon.setImageResource(R.drawable.me_timer_unselect)
        binding.tab1Icon.setImageResource(R.drawable.me_timer_unselect)
        binding.tab2Icon.setImageResource(R.drawable.me_timer_unselect)

        binding.permissionWarning.visibility = View.GONE

        // With reminders off or notifications disabled, it returns early: no tab is highlighted
        // and the title and description keep their previous text.
        if (!switchOn || !PostNotificationPermission.areNotificationsEnabled(this)) {
            binding.permissionWarning.visibility = View.VISIBLE
            return
        }

        // A mode outside 0 to 2 matches no branch and leaves all three tabs dimmed.
        when (mode) {
            0 -> {
                scrollToCenter(binding.tab0Container)
                binding.tab0Container.alpha = 1.0f
                binding.tab0Icon.setImageResource(R.drawable.me_reminders)
                binding.titleText.text = getString(R.string.reminder)
                binding.descriptionText.text = getString(R.string.description_reminder)

                binding.extraSection.visibility = View.GONE
            }

            1 -> {
                scrollToCenter(binding.tab1Container)
                binding.tab1Container.alpha = 1.0f
                binding.tab1Icon.setImageResource(R.drawable.me_reminders)
                binding.titleText.text = getString(R.string.smart_reminder)
                binding.descriptionText.text = getString(R.string.description_smart_reminder)

                binding.extraSection.visibility = View.GONE
            }

            2 -> {
                scrollToCenter(binding.tab2Container)
                binding.tab2Container.alpha = 1.0f
                binding.tab2Icon.setImageResource(R.drawable.me_reminders)
                binding.titleText.text = getString(R.string.timer_reminder)
                binding.descriptionText.text = getString(R.string.description_timer_reminder)

                // Only mode 2 shows extraSection, the row wired to handler 4 in initListeners.
                binding.extraSection.visibility = View.VISIBLE
            }
        }
    }

    fun refreshBannerVisibility() {
        // && binds tighter than ||, so this is (protect and not unrestricted) or auto-start. For
        // example, protect true, unrestricted true and auto-start false gives false.
        val showProtect = PermissionManager.getInstance().hasProtectPermission() && !PermissionManager.getInstance().isBatteryUnrestricted(
            this
        ) || PermissionManager.getInstance().hasAutoStartPermission()
        val visible = showProtect

        if (visible) {
            // The click handler is attached only while the banner is visible.
            AdsInitializer.onClick(binding.statusBanner, ReminderClickHandler(this, 6))
        }

        binding.statusBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object : app.delegate.DelegateFactory {
        /**
         * Alpha for tabs other than the selected one.
         */
        private const val ALPHA_INACTIVE = 0.2f

        /** This companion, as the providers read it. */
        @JvmField
        val delegateFactory: app.delegate.DelegateFactory = this

        /** Leaves the screen the default way, once the chosen mode is stored. */
        @JvmStatic
        fun invokeSuperOnBackPressed(activity: ReminderActivity2) = activity.leaveScreen()

        @JvmStatic
        fun start(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, ReminderActivity2::class.java))
        }
    }

    /** The default back behaviour of the screen. */
    fun leaveScreen() = super.onBackPressed()
}
