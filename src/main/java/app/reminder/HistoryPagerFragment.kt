/*
 * Hosts the history ViewPager with week, month and day pages and a MagicIndicator tab bar above
 * it. The binding, tab titles and pager adapter are lazy values, each built by its own
 * HistoryTabsFactory, so they are first created inside initViews once the view exists. initViews
 * first runs a fingerprint check that calls AppItems.fail() on a mismatch or an exception, then
 * wires the adapter, the indicator and the page listeners. onStart logs the screen and starts
 * DelayedPermissionCheck.
 */
package app.reminder

import brirora.waterreminder.watertrackerapp.drinkwater.R
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.binding2.HistoryPagerBinding
import app.ui.tasks.PageChangeDispatcher
import app.util.AppUtils
import app.core.EventTracker
import base.ActivityStateHolder
import app.security.SignatureVerifier as AppItems
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.screen.ScreenSetup as AppSetup
import java.util.Arrays

/**
 * Hosts the history pager and its MagicIndicator tab bar.
 */
class HistoryPagerFragment : ActivityStateHolder() {

    /**
     * Index 0 of the factory calls requireView, so reading this before onCreateView has returned
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by (lazy(HistoryTabsFactory(this, 0)) as Lazy<HistoryPagerBinding>)

    var selectedTab: Int = 0

    /**
     * The list order sets the page positions: 0 is week, 1 is month and 2 is day.
     */
    @JvmField
    val navigatorHolder: Lazy<List<Fragment>> = lazy { listOf(HistoryWeekFragment(), MonthStatsFragment(), HistoryDayFragment()) }


    override fun getLayoutId(): Int =
        R.layout.waterpx_history_fr

    /**
     * If the fragment is not added when this is first read, the list stays empty for the
     * fragment's lifetime.
     */
    @Suppress("UNCHECKED_CAST")
    val titles by (lazy(HistoryTabsFactory(this, 1)) as Lazy<List<String>>)

    @Suppress("UNCHECKED_CAST")
    private val pagerAdapter by (lazy(HistoryTabsFactory(this, 2)) as Lazy<PageAdapter>)

    // -----------------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------------

    override fun onStart() {
        super.onStart()

        val activity = requireActivity()
        EventTracker.trackActivityLegacy(AppUtils.decodeString("", ""), activity)

        // No dispatcher is given, so the check runs on lifecycleScope's main dispatcher and is
        // cancelled with the lifecycle.
        lifecycleScope.launch(
            block = DelayedPermissionCheck(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    // -----------------------------------------------------------------------
    // initViews
    // -----------------------------------------------------------------------

    override fun initViews() {
        val activity = requireActivity()

        AppSetup.attach(activity)

        // Compares a slice of the app fingerprint with the expected value;
        // any mismatch or error ends in AppItems.fail().
        try {
            // A fingerprint shorter than 408 characters makes substring throw, which ends in the
            // catch block and fail().
            val fingerprint = AppItems.fingerprint(activity).substring(377, 408)
            val bytes = fingerprint.toByteArray()
            val expected = "".toByteArray()
            // The parity of the current time picks which comparison runs.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a prefix of random length is compared on this path.
                val random = AppItems.random
                val last = random.nextInt(0, bytes.size / 2)
                var position = 0
                var result = 0
                while (true) {
                    if (position > last) {
                        result = 134217728
                        break
                    }
                    if (bytes[position] != expected[position]) {
                        result = 16
                        break
                    }
                    position++
                }
                // 134217728 is 0x8000000, so this xor is zero only when the loop passed last
                // without a mismatch.
                if ((result xor 0x8000000) != 0) {
                    AppItems.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                AppItems.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppItems.fail()
        }

        val viewPager = binding.viewPager
        // The adapter is set before the navigator is attached, so the indicator finds pages to
        // draw tabs for.
        viewPager.adapter = pagerAdapter

        // Attach MagicIndicator with the shared IndicatorAdapter.
        if (isAdded) {
            val navigator = CommonNavigator(requireActivity())
            navigator.adapter = IndicatorAdapter(this@HistoryPagerFragment, 1)

            binding.magicIndicator.setNavigator(navigator)

            val indicator = binding.magicIndicator
            // The indicator listens to the pager's page changes only when the fragment was added.
            binding.viewPager.addOnPageChangeListener(PageChangeDispatcher(indicator, 1))
        }

        // This listener is registered even when the indicator was skipped.
        viewPager.addOnPageChangeListener(PageChangeDispatcher(this, 3))
    }

    companion object {
        private val INITIAL_TAB: Int = 0

        /** The tab the pager opens on. */
        @JvmField
        val defaultValue: Int = INITIAL_TAB
    }
}
