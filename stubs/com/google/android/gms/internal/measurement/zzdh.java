// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Event interceptor: told each event before it is logged.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdh {
    void zza(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
