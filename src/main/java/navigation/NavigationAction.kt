package navigation

import androidx.fragment.app.Fragment

/**
 * One queued navigation step for [fragment]: [kind] 1 shows it with a transition, 3 is a step
 * that is dropped while a transition is pending, 4 may run at once. [step] does the work;
 * [timestamp] is how long (ms) the queue waits after it before the next step.
 */
class NavigationAction @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val fragment: Fragment?,
    private val step: Runnable,
    @JvmField var timestamp: Long = 0L,
) {
    fun perform() = step.run()
}
