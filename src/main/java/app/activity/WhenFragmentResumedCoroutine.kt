package app.activity

import androidx.lifecycle.h0_2
import androidx.lifecycle.r_2
import com.bumptech.glide.c_2

internal class WhenFragmentResumedCoroutine(
    private val fragment: EdgeToEdgeActivity,
) {
    suspend fun run() {
        // Applied only the first time the owner reaches RESUMED
        var edgeToEdgeApplied = false
        h0_2.h(fragment, r_2.RESUMED) {
            if (!edgeToEdgeApplied) {
                c_2.w(fragment.edgeToEdgeEnabled, fragment)
                edgeToEdgeApplied = true
            }
        }
    }
}
