package app.trackers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Whether the device's storage is not low (the last storage broadcast said so, or none was sent). */
class StorageTracker(context: Context) : ConstraintTracker(context) {
    @Suppress("DEPRECATION")
    override fun readState(): Boolean {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DEVICE_STORAGE_OK)
            addAction(Intent.ACTION_DEVICE_STORAGE_LOW)
        }
        val intent = appContext.registerReceiver(null, filter)
        return intent == null || intent.action == null || intent.action == Intent.ACTION_DEVICE_STORAGE_OK
    }
}
