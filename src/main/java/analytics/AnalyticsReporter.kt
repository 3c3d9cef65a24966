package analytics

import tracking.TrackingEvents

/** Sends analytics events; forwards to the app's event logger ([EventLogger.log]). */
object AnalyticsReporter {
    @JvmStatic
    fun report(event: TrackingEvents.Event) = EventLogger.log(event.context, event.name)
}
