// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Consent settings: each storage type is granted, denied or not set (which counts as granted).
// Written as "G1" followed by one character per type in the order of zza: '1' granted, '0' denied.
package com.google.android.gms.measurement.internal;

import java.util.EnumMap;
import java.util.Map;

public final class zzin {
    public enum zza {
        AD_STORAGE,
        ANALYTICS_STORAGE
    }

    private final int source;
    private final Map<zza, Boolean> states = new EnumMap<>(zza.class);

    private zzin(int source) {
        this.source = source;
    }

    /** Parses a consent string given by the source. */
    public static zzin e(int source, String consent) {
        zzin settings = new zzin(source);
        if (consent != null && consent.startsWith("G1")) {
            zza[] types = zza.values();
            for (int k = 0; k < types.length && k + 2 < consent.length(); k++) {
                char c = consent.charAt(k + 2);
                if (c == '1') {
                    settings.states.put(types[k], Boolean.TRUE);
                } else if (c == '0') {
                    settings.states.put(types[k], Boolean.FALSE);
                }
            }
        }
        return settings;
    }

    public int getSource() {
        return source;
    }

    /** Whether the type is granted (not denied). */
    public boolean i(zza type) {
        Boolean state = states.get(type);
        return state == null || state;
    }
}
