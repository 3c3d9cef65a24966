// Stand-in for Google Data Transport (com.google.android.datatransport:transport-api), which is not served here.
package com.google.android.datatransport;

/** Sends events of one payload type to a backend; no backend exists here. */
public interface Transport<T> {
    void schedule(Event<T> event, TransportScheduleCallback callback);
}
