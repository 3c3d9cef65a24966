/*
 * Asks for confirmation in a dialog when the reset row is clicked, and resets only on OK. The
 * reset runs on a new thread: it clears the water record, cup and data repositories and the user,
 * weight and app preference stores. It then goes back to the UI thread to start SplashActivity in
 * a fresh task and finish this activity.
 */
package reset

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.water.AppPreferences
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository
import brirora.waterreminder.watertrackerapp.drinkwater.data.DataRepository
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.SplashActivity
import prefs.UserPrefs
import weight.WeightPrefs

/**
 * The reset row of the general settings: after the user confirms, deletes the drink records, cups,
 * badges and settings, and starts the app over from its first screen.
 */
class ResetItemClick(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.reset_app)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> reset() }
            .show()
    }

    private fun reset() {
        val context = activity.applicationContext
        // The tables and stores are cleared off the UI thread; only the restart goes back to it.
        Thread {
            WaterRecordRepository.getInstance(context).clearAllTables()
            CupsRepository.getInstance(context).clearAllTables()
            DataRepository.getInstance(context).clearAllTables()
            UserPrefs.clearSync()
            WeightPrefs.clearSync()
            AppPreferences.clearSync()
            // The restart begins only after every clear above has returned, so the first screen
            // reads the emptied stores.
            activity.runOnUiThread {
                val restart = Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(restart)
                activity.finish()
            }
        }.start()
    }
}
