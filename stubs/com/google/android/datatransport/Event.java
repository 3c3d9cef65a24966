// Stand-in for Google Data Transport (com.google.android.datatransport:transport-api), which is not served here.
package com.google.android.datatransport;

/** One event to send: its payload, at default priority. */
public final class Event<T> {
    private final T payload;

    private Event(T payload) {
        this.payload = payload;
    }

    public static <T> Event<T> ofData(T payload) {
        return new Event<>(payload);
    }

    public T getPayload() {
        return payload;
    }
}
