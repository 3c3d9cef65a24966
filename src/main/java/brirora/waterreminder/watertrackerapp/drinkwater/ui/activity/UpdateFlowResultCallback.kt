package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** Told how the in-app update flow started from [MainActivity] ended; a refusal or failure is logged. */
class UpdateFlowResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Log.w("AppUpdater", "update flow ended with result code " + result.resultCode)
        }
    }
}
