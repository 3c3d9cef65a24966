/*
 * Handles the broadcast sent back after a widget pin. It reads the size, key and result code and
 * logs them. If the key matches an entry in pendingPins, it shows the success state on that
 * entry's activity through the UI thread. The entry is removed whether or not it was found.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import strings.StringDecoder
import app.binding.ActivityStateChecker
import app.binding.HomeScreenParams
import java.util.LinkedHashMap

class WidgetPinReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != pinAction) return
        val widgetSize = intent.getStringExtra(extraKey)
        val key = intent.getStringExtra(extraId)
        val resultCode = intent.getIntExtra(StringDecoder.decode("", ""), 0)

        Log.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + widgetSize +
            StringDecoder.decode("", "") + key +
            StringDecoder.decode("", "") + resultCode
        )
        // A null key means nothing is looked up or removed.
        key?.let { id ->
            pendingPins[id]?.let { data ->
                val activity = data.activity
                val showFirstButton = data.showFirstButton
                activity.runOnUiThread { ActivityStateChecker.showPinSuccess(activity, showFirstButton) }
            }
            pendingPins.remove(id)
        }
    }

    companion object {
        val pinAction = StringDecoder.decode("", "")
        val extraKey = StringDecoder.decode("", "")
        val extraId = StringDecoder.decode("", "")
        /**
         * Insertion-ordered map shared with WidgetHomeScreenActivity, which clears it on destroy.
         */
        val pendingPins = LinkedHashMap<String, HomeScreenParams>()
    }
}
