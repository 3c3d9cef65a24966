package tracking

import android.content.Context

/** Builds the analytics events that [analytics.AnalyticsReporter] sends. */
object TrackingEvents {
    /** One analytics event: its [name], sent from [context]. */
    class Event(val context: Context, val name: String)

    /** The event that [nameFactory] names, sent from [context]. */
    @JvmStatic
    fun create(context: Context, nameFactory: () -> String): Event = Event(context, nameFactory())
}
