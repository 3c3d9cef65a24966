/*
 * Maps one row number, fixed when the listener is built, to one debug action, so each row of the
 * debug screen gets its own listener. The drink rows do their work on a new thread through
 * DebugRunnable. The screen rows go through open, which starts the target screen with a plain
 * explicit intent.
 */
package app.debug

import android.content.Intent
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.callback.PermissionPrefs
import app.ripple.dialog.StarRippleDialog
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugFullReminderActivity
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugTipsActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.BadgeActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity

/**
 * The debug screen's rows: 0..4 log a test drink of a fixed amount, 5..9 and 11 open a screen,
 * 10 shows the system bars again, 12 opens the rating dialog.
 */
class DebugClickListener(
    private val activity: DebugActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any action not matched above, including numbers outside 0..12, falls to the else branch
        // and opens the rating dialog.
        when (action) {
            in 0..4 -> Thread(DebugRunnable(DRINK_AMOUNTS[action], activity)).start()
            5 -> open(DebugAddDrinkActivity::class.java)
            6 -> open(DebugFullReminderActivity::class.java)
            7 -> open(DebugTipsActivity::class.java)
            8 -> open(BadgeActivity::class.java)
            9 -> open(NewUserGuideActivity::class.java)
            // This row only shows the bars; the status row of DebugViewListener is what hides
            // them.
            10 -> WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                .show(WindowInsetsCompat.Type.systemBars())
            11 -> open(MainActivity::class.java)
            else -> StarRippleDialog(
                activity,
                activity.getString(R.string.rate_us_description),
                PermissionPrefs(activity, 3)
            ).show()
        }
    }

    private fun open(screen: Class<*>) {
        activity.startActivity(Intent(activity, screen))
    }

    /**
     * The array is indexed by the action itself, so row 2 logs DRINK_AMOUNTS[2], a 500 ml drink.
     */
    companion object {
        // Amounts (ml) of the test drinks of rows 0..4
        private val DRINK_AMOUNTS = doubleArrayOf(100.0, 250.0, 500.0, 750.0, 1000.0)
    }
}
