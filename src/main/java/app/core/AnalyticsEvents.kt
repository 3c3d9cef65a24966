package app.core

import android.content.Context
import android.os.Bundle
import app.prefs.AppContextHolder
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's analytics events: an event name with one detail value. */
object AnalyticsEvents {
    private const val PARAM_VALUE = "value"

    /** Logs [event] with [value] as its detail; without a context the application context is used. */
    @JvmStatic
    fun log(context: Context?, event: String?, value: String?) {
        val target = context ?: AppContextHolder.appContext ?: return
        if (event.isNullOrEmpty()) return
        val params = Bundle()
        params.putString(PARAM_VALUE, value ?: "")
        FirebaseAnalytics.getInstance(target).logEvent(event, params)
    }

    /** Logs [event] with [params]; with [alsoFacebook] the Facebook app events get it too. */
    @JvmStatic
    fun log(context: Context?, event: String?, params: Bundle?, alsoFacebook: Boolean) {
        val target = context ?: AppContextHolder.appContext ?: return
        if (event.isNullOrEmpty()) return
        val bundle = params ?: Bundle()
        FirebaseAnalytics.getInstance(target).logEvent(event, bundle)
        if (alsoFacebook) {
            try {
                AppEventsLogger.newLogger(target).logEvent(event, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
