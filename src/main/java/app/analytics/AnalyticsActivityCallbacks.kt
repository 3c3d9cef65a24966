/*
 * Routes every lifecycle callback through a switch on mode, and casts target to a different type
 * in each branch. A target that does not match its mode therefore fails with ClassCastException at
 * the first callback that uses it. In mode 1, create adds the activity's intent to the shared set
 * and a finishing pause removes it. In the remaining mode, resume and pause change tracker fields
 * under the tracker.m lock. They hand timestamped work to zzl().t, and each timestamp is read on
 * the callback thread before the work is posted.
 */
package app.analytics

import app.callbacks2.StartupTask as RequestCallback
import app.handler.NetworkRequest
import analytics.EventLogger
import app.util.AppUtils
import app.ads.AdsInitializer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

import com.google.android.gms.measurement.internal.zzhj
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.measurement.internal.zziv
import com.google.android.gms.measurement.internal.zzkp
import com.google.android.gms.measurement.internal.zznp


import java.util.Collections
import java.util.WeakHashMap

/**
 * Activity [Application.ActivityLifecycleCallbacks] whose behaviour depends on [mode]:
 *
 * - 0: app screen tracking through [RemoteEventSender].
 * - 1: notification-open analytics for Firebase Messaging intents,
 *   deduplicated through the intent set held in [target].
 * - other: screen and session tracking for the measurement service in [target].
 */
class AnalyticsActivityCallbacks(private val target: Any, private val mode: Int) :
    Application.ActivityLifecycleCallbacks {
    /**
     * This default form is for mode 1. The WeakHashMap-backed set holds intents weakly, so an
     * entry also disappears once its Intent is garbage collected.
     */
    constructor() : this(Collections.newSetFromMap<Any>(WeakHashMap<Any, Boolean>()), 1)


    // ── Unused no-op hooks ────────────────────────────────────────────

    private fun skipStarted(activity: Activity) {}

    private fun skipStopped(activity: Activity) {}

    private fun skipSaveInstanceState(activity: Activity, bundle: Bundle) {}

    private fun skipDestroyed(activity: Activity) {}

    private fun skipPaused(activity: Activity) {}

    private fun skipResumed(activity: Activity) {}

    private fun skipCreated(activity: Activity) {}

    // ── Lifecycle ──────────────────────────────────────────────────────

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                EventLogger.currentActivity = activity
                val name = activity.javaClass.simpleName
                // The activity is reported only when its simple class name differs from the
                // decoded value. runDelayed receives that name, a flag that is true when the
                // activity is being re-created from saved state, and the no-op STARTUP_0.
                if (activity.javaClass.simpleName != AppUtils.decodeString("", "")) {
                    val sender = target as RemoteEventSender
                    AppUtils.decodeString("", "")
                    sender.runDelayed(name, savedInstanceState != null, StartupTask.STARTUP_0)
                }
            }
            1 -> {
                // An activity without an intent is skipped and never enters the set.
                val intent = activity.intent ?: return
                @Suppress("UNCHECKED_CAST")
                val processed = target as MutableSet<Intent>
                // add returns false for an intent that is already in the set, so each intent
                // object produces analytics at most once while it stays there.
                if (!processed.add(intent)) return // already handled (dedup)
                // If reading the extras throws a RuntimeException, it is logged and treated as if
                // no analytics bundle were present.
                val data = try {
                    intent.extras?.getBundle("gcm.n.analytics_data")
                } catch (e: RuntimeException) {
                    Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e)
                    null
                }
                // Nothing is logged unless the bundle exists and google.c.a.e holds exactly the
                // string "1". A value of "true", or a missing value, stops here.
                if (data == null || "1" != data.getString("google.c.a.e")) return
                // When google.c.a.tc is "1", the google.c.a.c_id campaign becomes the _ln user
                // property and is sent in a _cmp event with source Firebase and medium
                // notification. The campaign is null if that key is absent.
                if ("1" == data.getString("google.c.a.tc")) {
                    val analytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(activity)
                    // Level 3 is Log.DEBUG, so these messages appear only when the
                    // FirebaseMessaging tag is enabled at debug level.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d(
                            "FirebaseMessaging",
                            "Received event with track-conversion=true. Setting user property and reengagement event",
                        )
                    }
                    if (analytics != null) {
                        val campaign = data.getString("google.c.a.c_id")
                        val connector = analytics
                        // ── Set user property _ln for conversion tracking ──
                        connector.setUserProperty("_ln", campaign)

                        // ── Log conversion event with campaign attribution ──
                        val eventData = Bundle()
                        eventData.putString("source", "Firebase")
                        eventData.putString("medium", "notification")
                        eventData.putString("campaign", campaign)
                        connector.logEvent("_cmp", eventData)
                    } else {
                        Log.w(
                            "FirebaseMessaging",
                            "Unable to set user property for conversion tracking:  analytics library is missing",
                        )
                    }
                } else {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d(
                            "FirebaseMessaging",
                            "Received event with track-conversion=false. Do not set user property",
                        )
                    }
                }
                // The _no event carries the whole analytics bundle, whether or not conversion
                // tracking ran.
                FirebaseAnalytics.getInstance(activity).logEvent("_no", data)
            }
            else -> {
                val analytics = target as zziv
                try {
                    analytics.zzj().o.b("onActivityCreated")

                    // Returning here still runs the finally block. As a result, m().t gets the
                    // activity and saved state on every create in this mode, including when no
                    // referral is found or an exception is caught.
                    val intent = activity.intent ?: return
                    var data = intent.data

                    // ── Resolve referral data from intent ──────────────
                    if (!(data != null && data.isHierarchical)) {
                        // fall through to bundle extras
                        val extras = intent.extras
                        // When the intent URI is missing or opaque (for example mailto:x, which
                        // isHierarchical rejects), the com.android.vending.referral_url extra is
                        // parsed instead. A null or empty extra leaves data null.
                        val raw: String? = extras?.getString("com.android.vending.referral_url")
                        data = if (!raw.isNullOrEmpty()) Uri.parse(raw) else null
                    }
                    // A fallback URI that is itself opaque also stops here.
                    if (data == null || !data.isHierarchical) return // no valid referral data

                    analytics.j()
                    // The label is gs when zznp.S accepts the intent and auto otherwise.
                    val region = if (zznp.S(intent)) "gs" else "auto"
                    // A URI without a referrer query parameter yields null, which is still passed
                    // on. The lambda receives the label, this referrer and whether the activity is
                    // starting without saved state.
                    val referral = data.getQueryParameter("referrer")

                    // ── Fresh creation without saved state ─────────────
                    val isFreshStart = savedInstanceState == null

                    // ── Delegate to internal handler ───────────────────
                    analytics.zzl().t { analytics.processReferral(isFreshStart, data, region, referral) }
                } catch (e: RuntimeException) {
                    // Runtime failures while reading the intent are logged through zzj().g and are
                    // not rethrown.
                    analytics.zzj().g.c("Throwable caught in onActivityCreated", e)
                } finally {
                    analytics.m().t(activity, savedInstanceState)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            // Modes 0 and 1 release nothing on destroy.
            0, 1 -> return
            else -> {
                (target as zziv).m().also { tracker ->
                    synchronized(tracker.m) {
                        // Under tracker.m, h is cleared only when it is this exact activity, so
                        // destroying any other activity leaves h set.
                        if (activity === tracker.h) {
                            tracker.h = null
                        }
                    }
                    // The activity is removed from g only when g.y() holds; otherwise g is left
                    // unchanged.
                    if (!((tracker.b as zzhj)).g.y()) return
                    tracker.g.remove(activity)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> return
            1 -> {
                // Only a finishing activity drops its intent from the set. A pause without
                // finishing keeps the entry, so a later create that hands over the same intent
                // does not log again.
                if (activity.isFinishing) {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableSet<Intent>).remove(activity.intent)
                }
            }
            else -> {
                val tracker = (target as zziv).m()
                // l and i change together under tracker.m, the same lock that the resume and
                // destroy handlers take.
                synchronized(tracker.m) {
                    tracker.l = false
                    tracker.i = true
                }
                // The clock is read here, on the callback thread, so the posted work records the
                // moment of the pause rather than the moment it runs.
                val elapsed = SystemClock.elapsedRealtime()
                // When g.y() is false, only exposure ends. Otherwise the screen from x(activity)
                // is recorded as exited with code 2, and d moves to e before being cleared.
                if (!(tracker.b as zzhj).g.y()) {
                    tracker.d = null
                    tracker.zzl().t { tracker.b.h().endExposure(elapsed) }
                } else {
                    val screen = tracker.x(activity)
                    tracker.e = tracker.d
                    tracker.d = null
                    tracker.zzl().t { tracker.recordScreenExit(screen, elapsed, 2) }
                }

                // ── Record elapsed time for the session ────────────
                val session = (target as zziv).n()
                // The session's pause uses a second clock reading, separate from the tracker's.
                val sessionElapsed = SystemClock.elapsedRealtime()
                session.zzl().t { session.onActivityPaused(sessionElapsed) }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            // No mode reacts to start or stop; every branch returns at once.
            0 -> return
            else -> return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> return
            else -> return
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                // RequestCallback is the import alias of app.callbacks2.StartupTask, not this
                // package's StartupTask. Each resume sends one screen event for the class name,
                // using sender.api, the decoded k and the current request context.
                EventLogger.currentActivity = activity
                val sender = target as RemoteEventSender
                val nm = activity.javaClass.simpleName
                AppUtils.decodeString("", "")
                val k = AppUtils.decodeString("", "")
                val params = AdsInitializer.requestContext()
                val nw = NetworkRequest(sender.api, k, params, null)
                nw.execute(
                    EventLogger.screenEvent(nm),
                    RequestCallback(5),
                )
            }
            // Mode 1 does all its work in create and pause.
            1 -> return
            else -> {
                val analytics = target as zziv

                // ── Record elapsed time ────────────────────────────
                val session = analytics.n()
                // The session is resumed first, with its own timestamp read before posting.
                val elapsed = SystemClock.elapsedRealtime()
                session.zzl().t { session.onActivityResumed(elapsed) }

                val tracker = analytics.m()
                synchronized(tracker.m) {
                    // l is set under tracker.m. h is replaced only for a different activity, so
                    // resuming the same activity again keeps h and i as they were.
                    tracker.l = true
                    // only a newly resumed activity resets the tracked screen
                    if (activity !== tracker.h) {
                        // Synchronizing again on the lock the thread already holds is reentrant on
                        // the JVM, so this nesting cannot deadlock.
                        synchronized(tracker.m) {
                            tracker.h = activity
                            tracker.i = false
                        }
                        // When g.y() holds, a newly resumed activity also clears j and posts
                        // recordScreenView(1).
                        if ((tracker.b as zzhj).g.y()) {
                            tracker.j = null
                            tracker.zzl().t { tracker.recordScreenView(1) }
                        }
                    }
                }
                // g.y() is read again outside the lock. When true, u receives the activity's
                // screen and exposure starts at a fresh timestamp; when false, d takes j and
                // recordScreenView(0) is posted.
                when ((tracker.b as zzhj).g.y()) {
                    true -> {
                        tracker.u(activity, tracker.x(activity), false)

                        val h_ = (tracker.b as zzhj).h()
                        val resumedAt = SystemClock.elapsedRealtime()
                        h_.zzl().t { h_.startExposure(resumedAt) }
                    }

                    else -> {
                        tracker.d = tracker.j
                        tracker.zzl().t { tracker.recordScreenView(0) }
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        when (mode) {
            // Only the remaining mode saves screen data.
            0, 1 -> return
            else -> {
                val tracker = (target as zziv).m()
                // Nothing is saved unless g.y() holds and g has an entry for this activity.
                if (!((tracker.b as zzhj)).g.y()) return

                val entry = tracker.g.get(activity) as zzkp? ?: return
                // The entry's c, a and b are stored as id, name and referrer_name in a nested
                // bundle under com.google.app_measurement.screen_service, inside the activity's
                // saved state.
                val saved = Bundle().apply {
                    putLong("id", entry.c)
                    putString("name", entry.a)
                    putString("referrer_name", entry.b)
                }
                bundle.putBundle("com.google.app_measurement.screen_service", saved)
            }
        }
    }
}
