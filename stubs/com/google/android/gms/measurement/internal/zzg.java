// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// What the service keeps about one app: its app instance id.
package com.google.android.gms.measurement.internal;

import java.util.UUID;

public final class zzg {
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

    public String g() {
        return appInstanceId;
    }
}
