package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.c_2

internal class WhenResumedCoroutine(
    private val activity: BaseActivity,
) {
    suspend fun run() {
        // Applied only the first time the activity reaches RESUMED
        var edgeToEdgeApplied = false
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!edgeToEdgeApplied) {
                c_2.w(activity.edgeToEdge, activity)
                edgeToEdgeApplied = true
            }
        }
    }
}
