package com.android.waterplan.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Follows the app's activities: the ones alive (oldest first), the one last resumed, and whether
 * any of them is started, which is when the app is in the foreground.
 */
object AppStatusTracker : Application.ActivityLifecycleCallbacks {

    /** The live activities, oldest first; read and changed while holding AppStatusTracker's class. */
    @JvmField
    val activities = LinkedList<Activity>()

    /** The activity last resumed, while it lives. */
    @JvmField
    var appActivity: WeakReference<Activity>? = null

    private var startedCount = 0
    private var registered = false

    @JvmStatic
    fun init(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun appAtForeground(): Boolean = startedCount > 0

    /** Finishes the live activities whose class has the given name (full or simple). */
    @JvmStatic
    fun destroyActivityIfExists(className: String) {
        val matching = synchronized(AppStatusTracker::class.java) {
            activities.filter { it.javaClass.name == className || it.javaClass.simpleName == className }
        }
        for (activity in matching) {
            if (!activity.isFinishing) activity.finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(AppStatusTracker::class.java) { activities.add(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        appActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(AppStatusTracker::class.java) { activities.remove(activity) }
        if (appActivity?.get() === activity) appActivity = null
    }
}
