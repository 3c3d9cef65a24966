package utils

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports the screens the user sees, under the given screen name. */
object PageTracker {
    @JvmStatic
    fun track(activity: Activity, screenName: String) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        params.putString("screen_class", activity.javaClass.simpleName)
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", params)
    }
}
