/*
 * Routes ViewPager page-change callbacks to one of four owners, chosen by the mode given at
 * construction and applied by casting target to that owner's type. Mode 0 updates the new-user
 * guide screen's progress bar, title label and next button. Mode 1 relays scroll events to a
 * MagicIndicator's CommonNavigator. Mode 2 records choices made on guide pages into preferences
 * and enables or disables the next button, and other modes store the selected history tab and log
 * an event. Only onPageSelected acts for modes 2 and above; the scroll callbacks ignore them.
 */
package app.ui.tasks

import app.core.EventTracker
import app.reminder.GuideFragment
import app.reminder.HistoryPagerFragment
import app.ui3.FragmentPageAdapter
import app.water.AppPreferences
import net.lucode.hackware.magicindicator.MagicIndicator
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

/**
 * Page change listener that dispatches callbacks by mode.
 *
 * Modes:
 *   0 = NewUserGuideActivity guide pager (progress, title and next button)
 *   1 = MagicIndicator navigator forwarding
 *   2 = GuideFragment page selection
 *   else = HistoryPagerFragment tab selection
 */
class PageChangeDispatcher(
    val target: Any,
    val mode: Int,
) : androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            0 -> {
                val binding = (target as NewUserGuideActivity).binding
                // Any scroll state change removes the illustration from layout (8 is View.GONE),
                // so it vanishes once the pager starts moving.
                binding.illustration.visibility = 8
            }
            1 -> {
                val navigator = (target as MagicIndicator).navigator
                if (navigator != null) {
                    val commonNavigator = navigator as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
                    // Only the scroll-state callback checks for an adapter; onPageScrolled and
                    // onPageSelected forward to the navigator whenever it is non-null.
                    if (commonNavigator.adapter != null) {
                        commonNavigator.onPageScrollStateChanged(state)
                    }
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        when (mode) {
            0 -> {
            }
            1 -> {
                val navigator = (target as MagicIndicator).navigator
                if (navigator != null)
                    (navigator as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator).onPageScrolled(position, offset, offsetPixels)
            }
        }
    }

    override fun onPageSelected(offset: Int) {
        when (mode) {
            0 -> {
                val guideActivity = target as NewUserGuideActivity
                val adapter = guideActivity.adapter as FragmentPageAdapter
                // The progress bar is INVISIBLE (4) on the first and last pages and VISIBLE (0)
                // elsewhere. With 10 fragments, pages 0 and 9 hide it while it keeps its layout
                // space.
                guideActivity.binding.progress.setVisibility(
                    if (offset == 0 || offset == adapter.fragments.size - 1) 4 else 0
                )
                guideActivity.binding.progress.setProgress(offset)
                val step8 = NewUserGuideActivity.pageStep8
                val step7 = NewUserGuideActivity.pageStep7
                val step6 = NewUserGuideActivity.pageStep6
                val step5 = NewUserGuideActivity.pageStep5
                val step4 = NewUserGuideActivity.pageStep4
                val step3 = NewUserGuideActivity.pageStep3
                val step2 = NewUserGuideActivity.pageStep2
                val step1 = NewUserGuideActivity.pageStep1
                val label2: String
                // Every branch except pageStep9 loads the same string resource; pageStep9 uses a
                // decoded string instead.
                if (offset == 0) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step1) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step2) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step3) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step4) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step5) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step6) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step7) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == step8) {
                    label2 = guideActivity.getString(2131886710)
                } else if (offset == NewUserGuideActivity.pageStep9) {
                    label2 = strings.StringDecoder.decodeString("", "")
                } else {
                    label2 = guideActivity.getString(2131886710)
                }
                // A label equal to the decoded comparison string is removed from layout (GONE).
                // Any other text is shown and set on the label.
                if (label2 == strings.StringDecoder.decodeString("", "")) {
                    guideActivity.binding.label.setVisibility(8)
                } else {
                    guideActivity.binding.label.setVisibility(0)
                    guideActivity.binding.label.text = label2
                }
                // The next button is VISIBLE only on pages pageStep1 to pageStep8. Any other page,
                // including 0 and pageStep9 when they differ from those steps, hides it as
                // INVISIBLE.
                if (offset != step1 && offset != step2 && offset != step3 && offset != step4 && offset != step5 && offset != step6 && offset != step7 && offset != step8)
                    guideActivity.binding.nextButton.setVisibility(4)
                else
                    guideActivity.binding.nextButton.setVisibility(0)
            }

            1 -> {
                val navigator = (target as MagicIndicator).navigator
                if (navigator != null)
                    (navigator as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator).onPageSelected(offset)
            }

            2 -> {
                val draggable = target as GuideFragment
                // Skips all work while the fragment is detached from an activity, since the
                // activity is cast to NewUserGuideActivity below.
                if (draggable.activity != null) {
                    draggable.selectPage(offset)
                    val prefs = AppPreferences.instance
                    // The stored bits are read once before writing, and OR keeps bits already
                    // stored. With sortOrder 2, selecting page 2 writes 2 or 1 = 3; starting from
                    // 0, it writes 1.
                    val prefsExp = prefs.sortOrder
                    // Pages other than 1 and 2 leave the preference unchanged.
                    when (offset) {
                        1 -> {
                            val key = AppPreferences.preferenceProperties[0x28]
                            AppPreferences.delegate.setValue(
                                prefs,
                                key,
                                prefsExp or 2
                            )
                        }
                        2 -> {
                            val key = AppPreferences.preferenceProperties[0x28]
                            AppPreferences.delegate.setValue(
                                prefs,
                                key,
                                prefsExp or 1
                            )
                        }
                    }
                    val renderer = draggable.activity as NewUserGuideActivity
                    // sortOrder is read again below rather than taken from prefsExp, so the value
                    // just written counts. Every page other than 2 gets an enabled next button
                    // style for guidePageIndex.
                    val currentTab = draggable.guidePageIndex
                    // Page 2 stays incomplete until both choices (bits 1 and 2) are set
                    if (offset == 2 && prefs.sortOrder != 3)
                        renderer.updateNextButtonStyle(currentTab, false)
                    else
                        renderer.updateNextButtonStyle(currentTab, true)
                }
            }

            else -> {
                val historyFragment = target as HistoryPagerFragment
                // The tab index is stored for every page, but only pages 0 to 2 log an event;
                // higher indices are stored without tracking.
                historyFragment.selectedTab = offset
                when (offset) {
                    0 -> {
                        EventTracker.trackActivityLegacy(strings.StringDecoder.decodeString("", ""), historyFragment.requireActivity())
                    }
                    1 -> {
                        EventTracker.trackActivityLegacy(strings.StringDecoder.decodeString("", ""), historyFragment.requireActivity())
                    }
                    2 -> {
                        EventTracker.trackActivityLegacy(strings.StringDecoder.decodeString("", ""), historyFragment.requireActivity())
                    }
                }
            }
        }
    }
}
