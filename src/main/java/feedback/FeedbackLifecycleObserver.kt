package feedback

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * Cleans up after the feedback screen: once it is finished for good, the copies of the picked
 * attachments (in the cache's "feedback" folder) are deleted.
 */
class FeedbackLifecycleObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val activity = owner as? Activity ?: return
        if (!activity.isFinishing || activity.isChangingConfigurations) return
        try {
            File(activity.applicationContext.cacheDir, "feedback").deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
