package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.drink.home.DrinkHomeFragment
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

/** Screen state changes seen by [MainActivity]: the home page brings its water level up to date. */
class ScreenReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val home = activity.fragments[0] as? DrinkHomeFragment ?: return
        if (home.isReady) home.updateWaterLevel()
    }
}
