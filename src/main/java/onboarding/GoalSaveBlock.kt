package onboarding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs in the guide's last screen once the daily goal is computed: keeps [goal] as the page's
 * amount and animates the progress to it. [completion] is the caller's continuation, if any.
 */
class GoalSaveBlock(
    private val activity: NewUserGuideDoneActivity,
    private val goal: Double,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isFinishing) return
        activity.pageSize = goal.toLong()
        activity.animateProgress(activity.pageSize)
    }

    companion object {
        /** The scope the block runs in: [owner]'s lifecycle scope. */
        @JvmStatic
        fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
    }
}
