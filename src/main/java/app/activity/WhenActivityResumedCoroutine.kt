package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.c_2

internal class WhenActivityResumedCoroutine(
    private val activity: PluginActivity
) {
    suspend fun run() {
        // Applied only the first time the activity reaches RESUMED
        var readyApplied = false
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!readyApplied) {
                c_2.w(activity.ready, activity)
                readyApplied = true
            }
        }
    }
}
