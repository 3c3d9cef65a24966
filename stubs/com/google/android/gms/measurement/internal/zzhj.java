// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// The measurement component: its settings (g), its log (i), its worker and its screen-exposure reporter.
// n holds the frontend once one is made.
package com.google.android.gms.measurement.internal;

public final class zzhj implements zzgt {
    public final zzag g = new zzag();
    public final zzfw i = new zzfw();
    public Object n;
    private final zzhg worker = new zzhg();
    private final zzb exposure = new zzb(this);

    /** Throws when a part of the component is missing. */
    public static void d(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    @Override
    public zzfw zzj() {
        return i;
    }

    public zzhg zzl() {
        return worker;
    }

    public zzb h() {
        return exposure;
    }
}
