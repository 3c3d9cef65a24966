/*
 * Starts the drinking record screen from the main activity. run does nothing else and contains no
 * suspending call.
 */
package app.ui.tasks

import android.content.Intent
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity

class OpenRecordCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        activity.startActivity(Intent(activity, DrinkingRecordActivity::class.java))
    }
}
