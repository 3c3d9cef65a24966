package events;

import app.events.EventChannel;

/** Posts an event object on the app-wide event channel, for the receivers registered there. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void post(Object event) {
        EventChannel.getInstance().post(event);
    }
}
