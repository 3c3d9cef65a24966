package tracking

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports the screens the user sees. */
object ScreenTracker {
    /** Reports that [activity] came to the front. */
    @JvmStatic
    fun onResume(activity: Activity) {
        val name = activity.javaClass.simpleName
        val params = Bundle()
        params.putString("screen_name", name)
        params.putString("screen_class", name)
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params)
    }
}
