// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Event parameters as a parcel-like holder.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzaj {
    public final Bundle a;

    public zzaj(Bundle params) {
        a = params == null ? new Bundle() : new Bundle(params);
    }
}
