package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.bumptech.glide.c_2

internal class WhenFragmentResumedCoroutine(
    private val fragment: EdgeToEdgeActivity,
) {
    suspend fun run() {
        // Applied only the first time the owner reaches RESUMED
        var edgeToEdgeApplied = false
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!edgeToEdgeApplied) {
                c_2.w(fragment.edgeToEdgeEnabled, fragment)
                edgeToEdgeApplied = true
            }
        }
    }

    companion object {
        /** Starts [run] in the activity's lifecycle scope. */
        @JvmStatic
        fun launchIn(activity: EdgeToEdgeActivity) {
            activity.lifecycleScope.launch { WhenFragmentResumedCoroutine(activity).run() }
        }
    }
}
