/*
 * A TimerTask run by the scheduler's timer. On each tick it snapshots the screen's view hierarchy
 * as JSON and hands the string, with the scheduler, to a DispatchRunnable on the SDK's executor,
 * away from the timer thread.
 */
package logging

import android.app.Activity
import app.callbacks2.DispatchRunnable
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.internal.ViewHierarchy
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

/** Each tick builds the view tree of [activity]'s screen and hands it to [scheduler] to send. */
class IndexingTask(activity: Activity, private val scheduler: IndexingScheduler) : java.util.TimerTask() {
    /**
     * Held weakly so the task does not keep a finished activity alive; once the activity is
     * collected, each tick returns at once.
     */
    private val activityRef = WeakReference(activity)

    override fun run() {
        val activity = activityRef.get() ?: return
        // A window that is missing or has no decor view also ends the tick without sending.
        val rootView = activity.window?.decorView?.rootView ?: return
        val tree = JSONObject()
        val views = JSONArray()
        views.put(ViewHierarchy.getDictionaryOfView(rootView))
        tree.put("screenname", activity.javaClass.simpleName)
        tree.put("view", views)
        FacebookSdk.getExecutor().execute(DispatchRunnable(14, tree.toString(), scheduler))
    }
}
