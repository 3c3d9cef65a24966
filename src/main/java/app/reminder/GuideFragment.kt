/*
 * Runs one step of a new-user guide: three pages of reminder times in a view pager, each with a
 * tab that shows a formatted time. setupViews builds the pager from the three PickerFragments,
 * reusing any the child fragment manager restored, and attaches a CommonNavigator whose tabs come
 * from IndicatorAdapter. selectPage and setPageTime then refresh the shared select icon, the label
 * and the tab time from AppPreferences flags and stored strings. currentPage is restored in
 * onCreate, saved in onSaveInstanceState and changed only by selectPage. run() animates the views
 * in, and isAnimationEnabled schedules reminders and either stops or moves the pager on.
 */
package app.reminder

import app.util3.TimePairParser
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.action.GuideAction
import app.ui3.FragmentPageAdapter as GuideViewPagerAdapter
import app.binding2.IndicatorPagerBinding
import app.util.ClickUtils as CallbackUtils
import app.callbacks2.ClickHandler
import analytics.EventLogger
import app.core.WaterTimeFormatter
import app.dimens.dpToPx
import app.water.AppPreferences
import app.startup.ShowGuideRunnable
import app.ui.tasks.PageChangeDispatcher
import app.util.AppUtils
import viewbinding.ViewBindingProperty
import app.wave.TitleTimeView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

class GuideFragment : BasePickerFragment() {
    /**
     * Binds from requireView() when first read, so it is usable only while the fragment's view
     * exists.
     */
    val binding: IndicatorPagerBinding by ViewBindingProperty(
        { fragment: GuideFragment -> IndicatorPagerBinding.bind(fragment.requireView()) }, 1
    )

    lateinit var magicIndicatorNav: CommonNavigator

    var viewPagerAdapter: GuideViewPagerAdapter? = null

    /**
     * One picker per page in pager order; refreshFragments may swap entries for instances the
     * fragment manager restored.
     */
    val fragments: MutableList<PickerFragment> by lazy {
        mutableListOf(PickerFragment(), PickerFragment(), PickerFragment())
    }

    /**
     * Tab titles in page order; their count is also what IndicatorAdapter.getCount reports for
     * type 0.
     */
    val titles: List<String> by lazy {
        listOf(getString(2131886290), getString(2131886291), getString(2131886292))
    }

    var currentPage = 0

    /**
     * Bundle key shared by onCreate and onSaveInstanceState for currentPage.
     */
    val stateKey = strings.StringDecoder.decode("", "")

    /**
     * Passed to the activity's updateNextButtonStyle when this step is shown or hidden.
     */
    val guidePageIndex = NewUserGuideActivity.stepSeven

    override fun getLayoutId(): Int = 2131558603

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation there is no bundle, so currentPage stays 0.
        savedInstanceState?.let {
            currentPage = it.getInt(stateKey)
        }
    }

    override fun setupViews() {
        binding.run {
            // Any exception in pager or navigator setup is only printed; the tip text and click
            // listeners below are still set.
            try {
                if (app.core.DisplayUtils.isSmallScreen()) {
                    tipTitle.maxLines = 1
                    tipTv.maxLines = 3
                }
                // refreshFragments runs before the adapter is built, so after recreation the
                // adapter gets the fragment instances already held by childFragmentManager.
                viewPagerAdapter = GuideViewPagerAdapter(childFragmentManager, refreshFragments())
                mViewPager.apply {
                    setScanScroll(false)
                    adapter = viewPagerAdapter
                    currentItem = currentPage
                    // Equals 3 here, so every page stays alive when off screen.
                    offscreenPageLimit = fragments.size
                    addOnPageChangeListener(PageChangeDispatcher(this@GuideFragment, 2))
                }
                magicIndicatorNav = CommonNavigator(context)
                magicIndicatorNav.run {
                    adapter = IndicatorAdapter(this@GuideFragment, 0)
                    isAdjustMode = true
                    magicIndicator.navigator = magicIndicatorNav
                    mViewPager.addOnPageChangeListener(PageChangeDispatcher(magicIndicator, 1))
                }
                // Must run after the navigator is attached above, because setPageTime reads tab
                // views from magicIndicatorNav.titleContainer.
                selectPage(currentPage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            tipTv.text = app.core.DisplayUtils.fromHtml(4, requireActivity(), getString(2131886153))
            nextBtn.setOnClickListener(ClickHandler(this@GuideFragment, 9))
            CallbackUtils.setOnClick(skipTv, GuideAction(this@GuideFragment, 17))
            // OR keeps the existing paint flags and only adds underline.
            linkTv.paintFlags = linkTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            mViewPager.post(ShowGuideRunnable(mViewPager, 10))
        }
    }

    /**
     * For each index it builds a tag from the decoded prefix, the pager's view id, ":" and the
     * index (for index 2: prefix + id + ":2"). If a fragment has that tag, it replaces the list
     * entry. The same list is returned.
     */
    fun refreshFragments(): List<PickerFragment> = fragments.apply {
        for (i in this.indices) {
            val tag = strings.StringDecoder.decode("", "") + binding.mViewPager.id + ":" + i
            childFragmentManager.findFragmentByTag(tag)?.let {
                // The cast throws ClassCastException if the tagged fragment is not a
                // PickerFragment.
                this[i] = it as PickerFragment
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hosted by any other activity, the skip text keeps its current visibility.
        if (activity == null || activity !is NewUserGuideActivity) {
            return
        }
        val skipActivity = activity as NewUserGuideActivity
        // INVISIBLE hides the skip text but keeps its space in the layout.
        val newVisibility = if (skipActivity.skipped) View.VISIBLE else View.INVISIBLE
        binding.skipTv.visibility = newVisibility
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(stateKey, currentPage)
    }

    /**
     * When shown, it updates skip visibility, logs an event and styles the next button as active;
     * when hidden, it styles it as inactive. Once a context is present, showing also repopulates
     * the first page's pickers and resets tab 0.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity != null) {
            val na = activity as NewUserGuideActivity
            if (isVisibleToUser) {
                val newVisibility =
                    if ((activity as NewUserGuideActivity).skipped) View.VISIBLE else View.INVISIBLE
                binding.skipTv.visibility = newVisibility
            }
            if (isVisibleToUser) {
                EventLogger.log(na, strings.StringDecoder.decode("", ""))
            }
            if (isVisibleToUser) {
                na.updateNextButtonStyle(guidePageIndex, true)
            } else {
                na.updateNextButtonStyle(guidePageIndex, false)
            }
        }
        if (context != null && isVisibleToUser) {
            fragments[0].populatePickers()
            // setPageTime replaces displayName with the decoded string when hasOnboarded is set.
            setPageTime(0, AppPreferences.displayName)
        }
    }

    /**
     * Cancels the animations started in run() before the view is torn down.
     */
    override fun onDestroyView() {
        binding.run {
            tipTitle.animate().cancel()
            pagerLayout.animate().cancel()
            selectLayout.animate().cancel()
        }
        super.onDestroyView()
    }

    /**
     * Each view starts transparent and 200dp to the right. animateIn then brings them in
     * staggered: tipTitle with no delay argument, pagerLayout at 300 ms, selectLayout at 600 ms.
     */
    override fun run() {
        binding.run {
            tipTitle.alpha = 0f
            tipTitle.translationX = 200f.dpToPx()
            pagerLayout.alpha = 0f
            pagerLayout.translationX = 200f.dpToPx()
            selectLayout.alpha = 0f
            selectLayout.translationX = 200f.dpToPx()
            animateIn(tipTitle)
            animateIn(pagerLayout, delay = 300L)
            animateIn(selectLayout, delay = 600L)
            if (activity != null && activity is NewUserGuideActivity) {
                (activity as NewUserGuideActivity).animateNextButtonIn()
            }
        }
    }

    /**
     * Logs, then launches scheduleReminders on GlobalScope, so it runs independent of this
     * fragment's lifecycle. If sortOrder is 3 it returns true and leaves the pager alone.
     * Otherwise it advances one page (1 becomes 2) and returns false.
     */
    override fun isAnimationEnabled(): Boolean {
        EventLogger.log(requireActivity(), strings.StringDecoder.decode("", ""))
        GlobalScope.launch { ReminderSettingsFragment2.scheduleReminders() }
        if (AppPreferences.sortOrder == 3) {
            return true
        }
        binding.mViewPager.currentItem = binding.mViewPager.currentItem + 1
        return false
    }

    /**
     * Pages 0, 1 and 2 read hasOnboarded, vibrate and soundEnabled. When the flag is set, they
     * show the 2131231249 icon, the guide tip colour and the decoded string as tab time. When it
     * is not set, they use the default icon and colour and the stored displayName, email or
     * locale. Any other position only updates currentPage.
     */
    fun selectPage(position: Int) {
        binding.run {
            when (position) {
                0 -> {
                    val enabled = AppPreferences.hasOnboarded
                    selectIV.setImageResource(if (enabled) 2131231249 else R.drawable.select_icon_bg)
                    selectTV.setTextColor(
                        resources.getColor(
                            if (enabled) R.color.guide_tip_color else R.color.icon_tip_color
                        )
                    )
                    // setPageTime checks the same flag again, so the value passed here matters
                    // only when the flag is false.
                    setPageTime(
                        position,
                        if (enabled) strings.StringDecoder.decode("", "") else AppPreferences.displayName
                    )
                    selectTV.text = getString(2131886290)
                    fragments[position].applyEnabledStyle(enabled)
                }

                1 -> {
                    val enabled = AppPreferences.vibrate
                    selectIV.setImageResource(if (enabled) 2131231249 else R.drawable.select_icon_bg)
                    selectTV.setTextColor(
                        resources.getColor(
                            if (enabled) R.color.guide_tip_color else R.color.icon_tip_color
                        )
                    )
                    setPageTime(
                        position,
                        if (enabled) strings.StringDecoder.decode("", "") else AppPreferences.email
                    )
                    selectTV.text = getString(2131886292)
                    fragments[position].applyEnabledStyle(enabled)
                }

                2 -> {
                    val enabled = AppPreferences.soundEnabled
                    selectIV.setImageResource(if (enabled) 2131231249 else R.drawable.select_icon_bg)
                    selectTV.setTextColor(
                        resources.getColor(
                            if (enabled) R.color.guide_tip_color else R.color.icon_tip_color
                        )
                    )
                    setPageTime(
                        position,
                        if (enabled) strings.StringDecoder.decode("", "") else AppPreferences.locale
                    )
                    selectTV.text = getString(2131886291)
                    fragments[position].applyEnabledStyle(enabled)
                }
            }
            currentPage = position
        }
    }

    /**
     * Uses the given time unless the page's flag is set, in which case the decoded string is used.
     * The result is parsed into a pair, formatted, and written to the tab view at that position.
     * If the tab is missing or is not a TitleTimeView, the cast throws. Example: position 1 with
     * vibrate false formats AppPreferences.email.
     */
    fun setPageTime(position: Int, time: String) {
        var newTime = time
        when (position) {
            0 -> if (AppPreferences.hasOnboarded) {
                newTime = strings.StringDecoder.decode("", "")
            }

            1 -> if (AppPreferences.vibrate) {
                newTime = strings.StringDecoder.decode("", "")
            }

            2 -> if (AppPreferences.soundEnabled) {
                newTime = strings.StringDecoder.decode("", "")
            }
        }
        val titleView = magicIndicatorNav.titleContainer?.getChildAt(position) as IPagerTitleView?
        (titleView as TitleTimeView).setTime(
            WaterTimeFormatter.formatTimePair(TimePairParser.parseTime(newTime))
        )
    }

    companion object {
        /** The page's delegated properties, as the providers read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(GuideFragment::binding, GuideFragment::fragments, GuideFragment::titles)
    }
}
