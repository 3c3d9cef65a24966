// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// One channel (level) of the measurement log: writes its messages to the Android log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzfy {
    private final int priority;

    public zzfy(int priority) {
        this.priority = priority;
    }

    public void b(String message) {
        Log.println(priority, "FA", String.valueOf(message));
    }

    public void c(String message, Object arg) {
        b(message + ": " + arg);
    }

    public void a(Object arg1, String message, Object arg2) {
        b(message + ": " + arg1 + ", " + arg2);
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
        b(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
