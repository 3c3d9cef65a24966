// Stand-in for Google Analytics for Firebase (play-services-measurement), which is not served here; only what the app calls.
// The measurement service; a holds its component once it is bound (never, in this build).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzhj a;
}
