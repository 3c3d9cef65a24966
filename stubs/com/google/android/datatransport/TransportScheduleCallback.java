// Stand-in for Google Data Transport (com.google.android.datatransport:transport-api), which is not served here.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    /** Called once the event is scheduled; error is null on success. */
    void onSchedule(Exception error);
}
