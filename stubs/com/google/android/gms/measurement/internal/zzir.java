// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Event interceptor: told each event (its parameters, origin, name and time) before it is logged.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzir {
    void b(Bundle params, String origin, String name, long timestamp);
}
