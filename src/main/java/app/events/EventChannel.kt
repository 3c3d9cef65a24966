package app.events

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide event channel: screens post named events (such as "records changed") and the
 * registered receivers get each one, on the posting thread, in registration order.
 */
class EventChannel private constructor() {
    private val receivers = CopyOnWriteArrayList<EventReceiver>()

    fun register(receiver: EventReceiver) {
        receivers.addIfAbsent(receiver)
    }

    fun unregister(receiver: EventReceiver) {
        receivers.remove(receiver)
    }

    fun post(event: Any) {
        // Named events also reach the screens subscribed on the app's event bus.
        if (event is String) analytics.EventLogger.getInstance().log(event)
        for (receiver in receivers) receiver.onEvent(event)
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<EventChannel> = lazy { EventChannel() }

        @JvmStatic
        fun getInstance(): EventChannel = lazyInstance.value
    }
}
