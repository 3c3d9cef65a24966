/*
 * Gives callers many named entry points that log analytics events. Most of them pass a context, a
 * decoded key and a value to storeEvent, which forwards to AnalyticsEvents.log. The enabled flag
 * gates trackEventAsync and trackIfEnabled, and through it checkAndSend and the second log in
 * trackAndLog. trackEventAsync runs AddPrefValueCoroutine on Dispatchers.IO so that each value is
 * logged once, and recordDrinkCount logs twice before running a goal-progress job on IO.
 */
package app.core

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.storage.StorageHelper
import app.reminder.LazyFactory
import app.util.AppUtils
import app.prefs.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EventTracker {
    /**
     * False by default; while it is false, trackEventAsync and trackIfEnabled do nothing.
     */
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val scope = lazy(LazyFactory(2))

    @JvmStatic
    fun trackEvent(context: Context, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackEventAsync(context: Context, value: String) {
        if (EventTracker.enabled) {
            // The job runs in GlobalScope, so it is not tied to any lifecycle, and the once-only
            // check runs off the calling thread.
            GlobalScope.launch(Dispatchers.IO) { AddPrefValueCoroutine(context, value).run() }
        }
    }

    @JvmStatic
    fun sendEvent(context: Context, value: String?) {
        // This is the only method here that bypasses storeEvent: it hands the value to
        // StorageHelper.
        StorageHelper.send(context, value)
    }
    @JvmStatic
    suspend fun recordDrinkCount(context: Context, GoalId: Long, value: String?) {
        // Logs the fixed value "drink_count" twice under two decoded keys; the caller's value goes
        // only to the job.
        storeEvent(context, AppUtils.decodeString("",""), "drink_count")
        trackChecked(context, "drink_count")
        // The job object is cast to a suspend block so that withContext runs it on IO, and this
        // call suspends until the job finishes.
        withContext(Dispatchers.IO, GoalProgressEventJob(GoalId, context, value, null) as suspend CoroutineScope.() -> Unit)
    }


    @JvmStatic
    fun trackAndLog(context: Context, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
        // Always logs once, and logs a second time only while enabled is true.
        trackIfEnabled(context, value)
    }

    @JvmStatic
    fun trackActivity(entry: String?, context: Activity) {
        storeEvent(context, AppUtils.decodeString("",""), entry)
    }

    @JvmStatic
    fun trackLegacy(context: Context, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackIfEnabled(context: Context, value: String?) {
        if (EventTracker.enabled) storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackActivityLegacy(entry: String?, context: Activity) {
        storeEvent(context, AppUtils.decodeString("",""), entry)
    }

    @JvmStatic
    fun trackValue(context: Context, value: String) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackSimple(context: Context, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackUnchecked(context: Context?, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackPlain(context: Context?, entry: String?) {
        storeEvent(context, AppUtils.decodeString("",""), entry)
    }

    @JvmStatic
    fun trackChecked(context: Context, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackValueChecked(context: Context, value: String) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun storeEvent(context: Context?, key: String?, value: String?) {
        // runCatching stops exceptions from logging from reaching the caller, and a null context,
        // key or value is passed on unchanged.
        runCatching { app.core.AnalyticsEvents.log(context, key, value) }
    }


    @JvmStatic
    fun trackScreen(context: Context, message: String?) {
        storeEvent(context, AppUtils.decodeString("",""), message)
    }

    @JvmStatic
    fun trackScreenDefault(message: String?) {
        // Uses the application context, so no Activity is needed.
        trackScreen(AppContextHolder.appContext, message)
    }

    @JvmStatic
    fun storeValue(context: Context, value: String) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackOpen(context: Context, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }


    @JvmStatic
    fun trackClick(context: Context?, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun trackView(context: Context, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    // Names the guide pages and the permission sheet use for the same event store.
    @JvmStatic
    fun logEvent(context: Context?, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun track(context: Context?, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun recordEvent(context: Context?, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    /**
     * Same as trackIfEnabled, under the same enabled gate.
     */
    @JvmStatic
    fun checkAndSend(context: Context, value: String?) = trackIfEnabled(context, value)

    /** The tracker itself, for the callers that reach it as a field. */
    val instance: EventTracker
        get() = this

    @JvmStatic
    fun log(context: Context?, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    @JvmStatic
    fun logAction(context: Context?, value: String?) {
        storeEvent(context, AppUtils.decodeString("",""), value)
    }

    /** Tracks [value] from the application context. */
    fun track(value: String?) {
        // Unlike the other methods, this one has no @JvmStatic, so Java reaches it through
        // EventTracker.INSTANCE.
        storeEvent(AppContextHolder.appContext, AppUtils.decodeString("",""), value)
    }

    /** Tracks a click of a user still in the new-user guide. */
    @JvmStatic
    fun whenNewUserDoClick() {
        // Both the key and the value are decoded strings; the value is fixed, not passed in.
        storeEvent(AppContextHolder.appContext, AppUtils.decodeString("",""), AppUtils.decodeString("",""))
    }
}
