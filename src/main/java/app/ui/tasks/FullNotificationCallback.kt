/*
 * Reacts to events from FullNotificationActivity, with caseId choosing the reaction. Case 0
 * focuses the input view and schedules a follow-up. Cases 1 and 3 take a boolean. On true, each
 * launches NotificationCheckCoroutine with the activity's earliestTime and a new callback of case
 * 2 or 4, which later passes the check's boolean to completeAction. On false, case 1 starts
 * NotificationFlowCoroutine, while case 3 completes with false.
 */
package app.ui.tasks

import coroutines.launch
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util.ViewRunnable
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity

public class FullNotificationCallback(public val activity: FullNotificationActivity, public val caseId: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Unit {
        when (caseId) {
            0 -> {
                val inputView: View = activity.binding.inputView
                inputView.isFocusable = true
                inputView.isFocusableInTouchMode = true
                inputView.requestFocus()
                // The runnable runs 300 ms later on the main looper, after focus has been
                // requested.
                Handler(Looper.getMainLooper()).postDelayed(ViewRunnable(inputView, 15), 300L)
            }
            1 -> {
                val booleanValue = p1 as Boolean
                if (booleanValue) {
                    val activityNotificationData = activity.earliestTime
                    val callback = FullNotificationCallback(activity, 2)
                    // Launched in the activity's lifecycleScope, so the check is cancelled if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch(
                        block = NotificationCheckCoroutine(
                            activity,
                            activityNotificationData,
                            callback,
                            null
                        )
                    )
                } else {
                    activity.lifecycleScope.launch(block = NotificationFlowCoroutine(activity, null))
                }
            }
            2 -> {
                FullNotificationActivity.completeAction(activity, p1 as Boolean)
            }
            3 -> {
                val booleanValue3 = p1 as Boolean
                if (booleanValue3) {
                    val activityNotificationData2 = activity.earliestTime
                    val callback = FullNotificationCallback(activity, 4)
                    activity.lifecycleScope.launch(
                        block = NotificationCheckCoroutine(
                            activity,
                            activityNotificationData2,
                            callback,
                            null
                        )
                    )
                } else {
                    FullNotificationActivity.completeAction(activity, false)
                }
            }
            else -> {
                // Reached for case 4 and any other id, forwarding the boolean unchanged like case
                // 2.
                FullNotificationActivity.completeAction(activity, p1 as Boolean)
            }
        }
    }
}
