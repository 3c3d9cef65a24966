package app.activity

import androidx.lifecycle.h0_2
import androidx.lifecycle.r_2
import com.bumptech.glide.c_2

internal class WhenActivityResumedCoroutine(
    private val activity: PluginActivity
) {
    suspend fun run() {
        // Applied only the first time the activity reaches RESUMED
        var readyApplied = false
        h0_2.h(activity, r_2.RESUMED) {
            if (!readyApplied) {
                c_2.w(activity.ready, activity)
                readyApplied = true
            }
        }
    }
}
