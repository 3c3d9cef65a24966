/*
 * Supplies tab views and the line indicator to a CommonNavigator for two hosts, chosen by type: 0
 * for GuideFragment, anything else for HistoryPagerFragment. The tab count comes from the host's
 * titles. Guide tabs are TitleTimeViews whose time text and visibility come from AppPreferences.
 * History tabs are plain text views, each a third of the screen width. Every tab gets a
 * PageTabClickListener bound to its host and index.
 */
package app.reminder

import app.util3.TimePairParser
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.WaterTimeFormatter
import app.water.AppPreferences
import app.helpers.AppHelpers.Companion.getOrientedWidth
import app.helpers.AppHelpers.Companion.pxToSp
import app.util.AppUtils
import app.wave.TitleTextView
import app.wave.TitleTimeView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import brirora.waterreminder.watertrackerapp.drinkwater.R

/**
 * host is cast by type, so a host that does not match the type throws ClassCastException.
 */
class IndicatorAdapter(val host: Fragment, val type: Int) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return when (type) {
            0 -> (host as GuideFragment).titles.size
            else -> (host as HistoryPagerFragment).titles.size
        }
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        return when (type) {
            0 -> {
                LinePagerIndicator(context).apply {
                    mode = 0
                    // The corner radius is 1.75dp, converted to pixels.
                    roundRadius = app.helpers.AppHelpers.dpToPx(context, 1.75f).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.colorOnSurface))
                }
            }

            else -> {
                LinePagerIndicator(context).apply {
                    // The line height is 3dp, converted with the system display metrics.
                    lineHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3.toFloat(),
                        Resources.getSystem().displayMetrics
                    )
                    setColors((host as HistoryPagerFragment).requireActivity().resources.getColor(R.color.t1))
                }
            }
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return when (type) {
            0 -> {
                TitleTimeView(context).apply {
                    setContentView(R.layout.title_time)
                    titleView = findViewById<android.widget.TextView>(R.id.title_tv)!!
                    timeView = findViewById<android.widget.TextView>(R.id.time_tv)!!
                    // Bits of sortOrder decide time visibility: tab 1 hides its time when bit 1 is
                    // set, tab 2 when bit 0 is set, and every other index always hides it.
                    // Example: sortOrder 2 hides tab 1's time and shows tab 2's; sortOrder 3 hides
                    // all three.
                    val sortOrder = AppPreferences.sortOrder
                    when (index) {
                        1 -> if ((sortOrder shr 1 and 1) == 1) {
                            hideTime()
                        }

                        2 -> if ((sortOrder and 1) == 1) {
                            hideTime()
                        }

                        else -> hideTime()
                    }
                    val guideFragment = host as GuideFragment
                    setTitle(guideFragment.titles[index])
                    // Same flags and stored strings per index as GuideFragment.selectPage: the
                    // decoded string when the flag is set, otherwise the stored string parsed and
                    // formatted. Indices outside 0..2 get no time text.
                    when (index) {
                        2 -> if (AppPreferences.soundEnabled) {
                            setTime(strings.StringDecoder.decode("", ""))
                        } else {
                            setTime(
                                WaterTimeFormatter
                                    .formatTimePair(TimePairParser.parseTime(AppPreferences.locale))
                            )
                        }

                        1 -> if (AppPreferences.vibrate) {
                            setTime(strings.StringDecoder.decode("", ""))
                        } else {
                            setTime(
                                WaterTimeFormatter
                                    .formatTimePair(TimePairParser.parseTime(AppPreferences.email))
                            )
                        }

                        0 -> if (AppPreferences.hasOnboarded) {
                            setTime(strings.StringDecoder.decode("", ""))
                        } else {
                            setTime(
                                WaterTimeFormatter
                                    .formatTimePair(TimePairParser.parseTime(AppPreferences.displayName))
                            )
                        }
                    }
                    setOnClickListener(PageTabClickListener(guideFragment, index, 0))
                }
            }

            else -> {
                val historyFragment = host as HistoryPagerFragment
                // The maximum text size is the t4 dimension in sp, truncated to Int; any exception
                // falls back to 18.
                val mMaxScale = try {
                    pxToSp(historyFragment.requireActivity(),
                        historyFragment.resources.getDimensionPixelSize(R.dimen.t4)).toInt()
                } catch (e: Exception) {
                    18
                }
                TitleTextView(context).apply {
                    textBounds = Rect()
                    textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = app.helpers.AppHelpers.dpToPx(context, 18.0f).toFloat()
                    }
                    val padding = app.helpers.AppHelpers.dpToPx(context, 10.0f)
                    setPadding(
                        padding, 0, padding, 0
                    )
                    setText(historyFragment.titles[index])
                    setMaxTextSize(mMaxScale)
                    // Each tab is one third of the width returned by getOrientedWidth.
                    setWidth(getOrientedWidth(historyFragment.requireActivity()) / 3)
                    setTextColor(
                        historyFragment.requireActivity().resources
                            .getColor(R.color.t1)
                    )
                    setOnClickListener(PageTabClickListener(historyFragment, index, 1))
                }
            }
        }
    }
}
