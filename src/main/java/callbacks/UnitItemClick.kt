/*
 * The two choices run as chained dialogs. Picking a volume unit stores its index and then opens
 * the weight dialog. Picking a weight unit, or cancelling that dialog, refreshes the row.
 * Cancelling the first dialog changes and refreshes nothing.
 */
package callbacks

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.core.WeightUnits
import app.item.BaseItemView
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GeneralSettingsActivity
import prefs.UserPrefs
import settingsmodel.SettingItem
import storage.TextFormats
import util.Analytics

/**
 * The units row of the general settings: picks the volume unit, then the weight unit, and shows
 * the new pair in the row.
 */
class UnitItemClick(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.edit_profile_units)
            .setSingleChoiceItems(TextFormats.unitNames(true), UserPrefs.instance.unitIndex()) { dialog, which ->
                AppPreferences.selectedTab = which
                // The volume dialog closes before the weight dialog opens, so only one of them is
                // on screen at a time.
                dialog.dismiss()
                pickWeightUnit(view)
            }
            .show()
    }

    private fun pickWeightUnit(view: View) {
        // Position 0 is the kg label and 1 is lbs; the chosen position is passed to
        // updateWeightUnit as it stands.
        val labels = arrayOf(WeightUnits.unitLabel(WeightUnits.KG), WeightUnits.unitLabel(WeightUnits.LBS))
        AlertDialog.Builder(activity)
            .setTitle(R.string.edit_profile_units)
            .setSingleChoiceItems(labels, Analytics.currentUnit()) { dialog, which ->
                Analytics.updateWeightUnit(which)
                dialog.dismiss()
                // The cancel listener below also calls this, because the volume unit has already
                // been saved by the time the weight dialog is cancelled.
                showValue(view)
            }
            .setOnCancelListener { showValue(view) }
            .show()
    }

    /**
     * The row is updated only when the view is a BaseItemView holding a SettingItem and the host
     * is GeneralSettingsActivity; otherwise nothing is redrawn.
     */
    private fun showValue(view: View) {
        val row = view as? BaseItemView ?: return
        val item = row.getDescriptor() as? SettingItem ?: return
        val screen = activity as? GeneralSettingsActivity ?: return
        // The subtitle comes from the screen rather than from either dialog, so it reflects both
        // stored units.
        item.subTitle = screen.getSubtitle()
        row.bindItem(item)
    }
}
