// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Log sink: writes one message with its arguments at a level.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List<?> args, boolean service, boolean remote);
}
