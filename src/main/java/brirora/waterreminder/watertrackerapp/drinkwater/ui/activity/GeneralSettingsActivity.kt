/*
 * Builds the general settings screen as three sections: unit and first day of week, privacy
 * policy, and a red reset-app item, each item carrying its own click handler and a shared text
 * size. The sections are copied into mContainerView, which gets a font, sizes and colors before
 * buildRowsWithClicks creates the rows. initListeners styles the window and status bar and wires
 * the back button, and getSubtitle produces the unit item's subtitle text.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import util.Analytics
import android.app.ProgressDialog
import androidx.core.content.res.ResourcesCompat
import base.BaseLayoutActivity as BaseActivity
import callbacks.DayItemClick
import callbacks.UnitItemClick
import dimens.DimenUtils
import kotlinx.android.synthetic.main.activity_general_settings.*
import actions.BackPressAction as BackClickListener
import policy.PrivacyItemClick
import reset.ResetItemClick
import screenprep.ScreenPreparer
import screenstyle.ScreenStyler
import settingshelper.SectionHelper
import settingsmodel.SettingItem
import settingsmodel.SettingSection
import storage.TextFormats
import prefs.UserPrefs
import strings.StringDecoder
import brirora.waterreminder.watertrackerapp.drinkwater.R
import androidx.appcompat.widget.setting.view.*

class GeneralSettingsActivity : BaseActivity() {

    companion object {
        const val NONE = 0
    }

    private var progressDialog: ProgressDialog? = null

    override fun initSettings() {

        ScreenPreparer.prepare(this)
        ScreenStyler.style(this)

        val sectionViews = ArrayList<SettingSection>()

        val section1 = SettingSection()
        with(section1) {
            isVisibleLineMargin = true
            isVisibleLine = true
            lineColor = R.color.white
        }

        // Scaled text size, never smaller than 12
        var textSize = 16
        // Converts the sp_16 dimension from pixels to sp; a failure keeps 16, and the result is
        // floored at 12, so a conversion of 11.7 truncates to 11 and becomes 12.
        try {
            textSize = DimenUtils.pxToSp(this, resources.getDimensionPixelSize(R.dimen.sp_16)).toInt()
        } catch (e: Exception) {
        }
        if (textSize < 12) {
            textSize = 12
        }
        val itemGeneralUnit = SettingItem(R.id.general_unit).apply {
            title = R.string.edit_profile_units
            leftIconRes = R.drawable.icon_general_edit
            subTitle = getSubtitle()
            subTitleSize = textSize
            titleSize = textSize
            withSetting = UnitItemClick(this@GeneralSettingsActivity, 9)
        }

        // appendItem is given section1, the unit item and the day id, and returns the day item
        // that is configured below and then added to section1.
        val itemGeneralDay = SectionHelper.appendItem(section1, itemGeneralUnit, R.id.general_day)
        with(itemGeneralDay) {
            title = R.string.first_day_of_week
            // The stored first-day index selects the name; an index outside the returned names
            // would throw while the screen is built.
            subTitle = TextFormats.firstDayNames(this@GeneralSettingsActivity)[UserPrefs.instance.firstDayIndex()]
            leftIconRes = R.drawable.icon_general_edit
            subTitleSize = textSize
            titleSize = textSize
            withSetting = DayItemClick(this@GeneralSettingsActivity, 6)
        }
        section1.addItem(itemGeneralDay)

        //region == Group 2 ==
        val section2 = SettingSection()
        with(section2) {
            isVisibleLineMargin = true
            lineColor = R.color.white
        }

        val itemPrivacyPolicy = SettingItem(R.id.general_general_privacy).apply {
            title = R.string.privacy_policy
            titleSize = textSize
            subTitleSize = textSize
            withSetting = PrivacyItemClick(this@GeneralSettingsActivity, 6)
        }
        section2.addItem(itemPrivacyPolicy)

        //endregion

        //region == Group 3 ==
        val section3 = SettingSection()
        with(section3) {
            isVisibleLineMargin = true
            lineColor = R.color.white
        }

        val textEarlyAlarm =
            SettingItem(R.id.general_delete).apply {
                title = R.string.reset_app
                titleSize = textSize
                subTitleSize = textSize
                titleColor = R.color.red_24
                withSetting = ResetItemClick(this@GeneralSettingsActivity, 9)
            }
        section3.addItem(textEarlyAlarm)
        //endregion

        sectionViews.add(section1)
        sectionViews.add(section2)
        sectionViews.add(section3)

        // A new ArrayList copies the sections, so later changes to sectionViews do not alter the
        // rows.
        mContainerView.rows = ArrayList(sectionViews)
        // No row-level listener is set; each item carries its own click handler in withSetting.
        mContainerView.rowListener = null

        // Set font
        val customTypeface = ResourcesCompat.getFont(this, R.font.outfit_regular)
        mContainerView.setTitleStyle(customTypeface)
        mContainerView.setSubTitleStyle(customTypeface)
        mContainerView.setRightTextStyle(customTypeface)
        mContainerView.setRightTextSize(16)
        mContainerView.setTitleColor(R.color.black)
        mContainerView.setRightTextColor(R.color.text_gray)
        // Called last, after rows, font, sizes and colors have all been set on the container.
        mContainerView.buildRowsWithClicks()
    }

    override fun initListeners() {
        StringDecoder.setupWindow(this)
        StringDecoder.styleStatusBarAlt(this)
        StringDecoder.fitStatusBar(cl_root,
            false,
            1)

        iv_back.setOnClickListener(BackClickListener(this, 4))
    }

    // Joins the name at the stored unit index from unitNames(true) with the label of the current
    // weight unit, separated by a comma with no space; the unit item uses it as its subtitle.
    fun getSubtitle(): String{
        val subTitle =
            TextFormats.unitNames(true)[UserPrefs.instance.unitIndex()] +
                    "," + app.core.WeightUnits.unitLabel(Analytics.currentUnit())
        return  subTitle
    }

    override fun getLayoutResId() = R.layout.activity_general_settings
}
