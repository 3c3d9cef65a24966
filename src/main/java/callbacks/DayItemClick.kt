package callbacks

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.item.BaseItemView
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.R
import java.util.Calendar
import prefs.UserPrefs
import settingsmodel.SettingItem
import storage.TextFormats

/** The first-day-of-week row of the general settings: picks Sunday, Monday or Saturday and shows it in the row. */
class DayItemClick(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val names = TextFormats.firstDayNames(activity)
        AlertDialog.Builder(activity)
            .setTitle(R.string.first_day_of_week)
            .setSingleChoiceItems(names, UserPrefs.instance.firstDayIndex()) { dialog, which ->
                AppPreferences.firstDayOfWeek = FIRST_DAYS[which]
                dialog.dismiss()
                val row = view as? BaseItemView ?: return@setSingleChoiceItems
                val item = row.getDescriptor() as? SettingItem ?: return@setSingleChoiceItems
                item.subTitle = names[which]
                row.bindItem(item)
            }
            .show()
    }

    companion object {
        /** The Calendar days of the choices, in the order of [TextFormats.firstDayNames]. */
        private val FIRST_DAYS = intArrayOf(Calendar.SUNDAY, Calendar.MONDAY, Calendar.SATURDAY)
    }
}
