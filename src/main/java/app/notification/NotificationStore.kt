package app.notification

import android.app.Activity
import app.drink.check.WaterCheckResult
import app.drink.check.WaterChecker

/**
 * The intake check of the full-screen reminder: the same comparison with the daily goal as the
 * water setting screen's [WaterChecker], reported as a [NotificationStatus].
 */
class NotificationStore(activity: Activity) {
    private val checker = WaterChecker(activity)

    suspend fun checkNotifications(intake: Long, intakeAfter: Long, goal: Long): NotificationStatus =
        when (checker.check(intake, intakeAfter, goal)) {
            WaterCheckResult.SKIPPED -> NotificationStatus.NONE
            WaterCheckResult.GOAL_REACHED -> NotificationStatus.GOAL_REACHED
            WaterCheckResult.BELOW_GOAL -> NotificationStatus.BELOW_GOAL
        }
}
