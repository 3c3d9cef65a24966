/*
 * Profile summary row. It shows a water amount converted to the selected unit, the current streak
 * with a matching icon and label, and two click targets that use NavigationAction. initView
 * inflates the profile layout and upper-cases the first letter of the millilitre label. bindItem
 * reads WaterStore, AppPreferences and StreakTracker on every bind and fills the binding.
 */
package app.account.settings

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import app.binding2.ProfileBinding
import app.click.setClickAction
import app.core.DrinkUnit
import app.handler.ViewBindingDelegate
import app.item.BaseItemView
import app.settings.row.RowItem as ListItem
import app.water.AppPreferences
import app.water.StreakTracker
import app.water.WaterHelper
import app.water.WaterStore
import brirora.waterreminder.watertrackerapp.drinkwater.R

class WaterSummaryView(
    val activity: Activity
) : BaseItemView(activity) {

    private val binding: ProfileBinding by ViewBindingDelegate {
        ProfileBinding.bind(this)
    }

    override fun initView() {

        val context = itemContext

        LayoutInflater.from(context).inflate(R.layout.layout_profile, this)

        val title = findViewById<TextView?>(R.id.vInfoSubtitle)

        if (title != null) {

            var text = context.getString(R.string.ml)

            // Only the first character is upper-cased; the rest of the label keeps its case.
            if (text.isNotEmpty()) {

                text = text[0].uppercaseChar().toString() + text.substring(1)
            }

            title.text = text
        }

        setupViews()

        setGravity(Gravity.CENTER_VERTICAL)
    }

    override fun bindItem(item: ListItem) {

        // The item must be an ActionItem, otherwise this cast throws.
        this.item = item as ActionItem

        val lastDrink = WaterStore.getLastSyncTime()

        val prefs = AppPreferences

        var unitKey = prefs.selectedTab

        // selectedTab is used as an index into the label list, so it must be within that list's
        // range.
        var unitLabel = WaterHelper.getOptionLabels(false)[prefs.selectedTab]

        // Millilitre totals of a litre or more are shown in litres
        if (prefs.selectedTab == DrinkUnit.ML.value && lastDrink >= 1000) {

            unitKey = DrinkUnit.L.value

            unitLabel = WaterHelper.unitNames(false)[DrinkUnit.L.value]
        }

        // The value is treated as millilitres. For example, 1500 becomes 1500 / 1000 * 33.8 = 50.7
        // in US oz and 52.8 in UK oz, each rounded to one decimal place. A 1500 ML value was
        // already switched to L above and shows 1.5; 999 in ML is shown unchanged.
        val display = when (unitKey) {

            DrinkUnit.L.value -> "${app.core.NumberUtils.round(lastDrink / 1000.0F, 2)}"

            DrinkUnit.US_OZ.value -> "${app.core.NumberUtils.round(lastDrink / 1000.0F * 33.8F, 1)}"

            DrinkUnit.UK_OZ.value -> "${app.core.NumberUtils.round(lastDrink / 1000.0F * 35.2F, 1)}"

            else -> lastDrink
        }

        val container = binding

        container.vInfoTitle.text = display.toString()

        container.vInfoSubtitle.text = unitLabel

        val streak = StreakTracker.currentStreak

        val layout = container

        // A streak of zero gets the zero icon; any other value, negatives included, gets the fire
        // icon.
        if (streak == 0) {

            layout.streakIcon.setImageResource(R.drawable.ic_streak_zero)

        } else {

            layout.streakIcon.setImageResource(R.drawable.ic_streak_fire)
        }

        container.streakNum.text = streak.toString()

        // A value of exactly 1 selects the without-s text; any other value selects the with-s
        // text.
        val subtitle = if (WaterStore.getLastDrinkTime() == 1L) {

            resources.getString(R.string.title_today_without_s)

        } else {

            resources.getString(R.string.title_today_with_s)
        }

        container.streakLabel.text = subtitle

        // The card opens the drinking record screen, and the info container switches MainActivity
        // to tab 1.
        container.card.setClickAction(NavigationAction(this, 0))

        container.vInfoContainer.setClickAction(NavigationAction(this, 1))
    }
}
