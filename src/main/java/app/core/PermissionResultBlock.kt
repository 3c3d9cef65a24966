package app.core

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread once [WaterUtils.requestPermissions] has decided whether the user is
 * to be asked for a review now: when [granted], the in-app review flow opens over [activity].
 */
class PermissionResultBlock(
    private val granted: Boolean,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!granted || activity.isFinishing || activity.isDestroyed) return
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !activity.isFinishing && !activity.isDestroyed) {
                manager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
