package analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.core.EventTracker
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event bus: screens subscribe to event names and are told, on the main thread, when
 * one is posted with log/logEvent/record. The static log(context, event) sends an analytics event.
 */
class EventLogger private constructor() {

    fun interface Listener {
        fun onEvent(event: String, args: Array<out Any?>)
    }

    private class Subscription(val events: Set<String>, val listener: Listener)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(events: Array<String>, listener: Listener) {
        unregister(listener)
        subscriptions.add(Subscription(events.toSet(), listener))
    }

    fun unregister(listener: Listener) {
        subscriptions.removeAll { it.listener === listener }
    }

    /** Posts the event to every subscriber of its name. */
    fun log(event: String, vararg args: Any?) {
        val targets = subscriptions.filter { event in it.events }
        if (targets.isEmpty()) return
        val deliver = Runnable {
            for (target in targets) {
                if (subscriptions.contains(target)) target.listener.onEvent(event, args)
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run() else mainHandler.post(deliver)
    }

    fun logEvent(event: String, vararg args: Any?) = log(event, *args)

    fun record(event: String, vararg args: Any?) = log(event, *args)

    fun post(event: String, vararg args: Any?) = log(event, *args)

    companion object {
        private val instance = EventLogger()

        @JvmStatic
        fun getInstance(): EventLogger = instance

        /** The same bus, for the callers that reach it as a field. */
        @JvmStatic
        val logger: EventLogger
            get() = instance

        /** Sends an analytics event. */
        @JvmStatic
        fun log(context: Context, event: String) {
            EventTracker.trackEvent(context, event)
        }

        /** Sends an analytics event from the application context. */
        @JvmStatic
        fun log(event: String) {
            EventTracker.trackEvent(app.prefs.AppContextHolder.appContext, event)
        }

        private var shownActivity: java.lang.ref.WeakReference<android.app.Activity>? = null

        /** The activity last created or resumed (kept by the screen-tracking callbacks). */
        @JvmStatic
        var currentActivity: android.app.Activity?
            get() = shownActivity?.get()
            set(value) {
                shownActivity = value?.let { java.lang.ref.WeakReference(it) }
            }

        /** The message that reports the screen [name] as shown. */
        @JvmStatic
        fun screenEvent(name: String): List<Any?> = listOf(name)
    }
}
