package app.activity

import androidx.lifecycle.h0_2
import androidx.lifecycle.r_2
import com.bumptech.glide.c_2

internal class WhenResumedCoroutine(
    private val activity: BaseActivity,
) {
    suspend fun run() {
        // Applied only the first time the activity reaches RESUMED
        var edgeToEdgeApplied = false
        h0_2.h(activity, r_2.RESUMED) {
            if (!edgeToEdgeApplied) {
                c_2.w(activity.edgeToEdge, activity)
                edgeToEdgeApplied = true
            }
        }
    }
}
