package listeners

import android.view.View
import app.dialog.DrinkSheetDialog
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.HistoryDayFragment

/**
 * The clicks of the day history page [fragment]: [kind] 12 the previous-day arrow, 17 the next-day
 * arrow (each ignores a repeat within half a second), 16 the add button, which opens the drink sheet.
 */
class PuddingClickListener(private val fragment: HistoryDayFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!fragment.isAdded) return
        val now = System.currentTimeMillis()
        when (kind) {
            12 -> {
                if (now - fragment.lastPreClickTime < CLICK_INTERVAL) return
                fragment.lastPreClickTime = now
                fragment.showPreviousDay()
            }
            17 -> {
                if (now - fragment.lastNextClickTime < CLICK_INTERVAL) return
                fragment.lastNextClickTime = now
                fragment.showNextDay()
            }
            16 -> DrinkSheetDialog(fragment.requireActivity()).show()
        }
    }

    companion object {
        private const val CLICK_INTERVAL = 500L
    }
}
