/*
 * Registered as activity lifecycle callbacks, it acts only when an activity is created. It
 * compares the activity's first configured locale with Languages.currentLocale and rewrites the
 * activity's resource configuration when they differ; the other callbacks are empty.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import language.Languages

/** Gives every activity that is created the app's current language. */
class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            val resources = activity.resources
            val config = resources.configuration
            val locale = Languages.currentLocale
            // Only the first locale of the list is compared. When it already matches, the
            // configuration is left as it is and no resource update runs.
            if (config.locales[0] != locale) {
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        } catch (e: Exception) {
            // A failure while reading or updating is printed and swallowed, so the activity is
            // still created with the language it already had.
            e.printStackTrace()
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
