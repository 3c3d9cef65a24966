// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// The measurement frontend: logs events (kept in memory; nothing is sent) and owns the screen and
// session trackers of its component b.
package com.google.android.gms.measurement.internal;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class zziv {
    public final Object b;
    private final zzks screens;
    private final zzmh sessions;
    private final List<Bundle> events = new ArrayList<>();

    public zziv(zzhj component) {
        b = component;
        component.n = this;
        screens = new zzks(component);
        sessions = new zzmh(component);
    }

    private zzhj component() {
        return (zzhj) b;
    }

    public zzfw zzj() {
        return component().zzj();
    }

    public zzhg zzl() {
        return component().zzl();
    }

    /** Checks that the component has its log. */
    public void j() {
        zzhj.d(component().i);
    }

    public zzks m() {
        return screens;
    }

    public zzmh n() {
        return sessions;
    }

    /** Logs an event: it is kept in memory with its origin and time. */
    public synchronized void D(String origin, String name, Bundle params, boolean intercept, boolean checkName,
            long timestamp) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        event.putLong("_ts", timestamp);
        events.add(event);
        zzj().o.a(origin, "Logging event", name);
    }

    /**
     * Logs the campaign an activity was opened from (the utm_* and gclid parameters of its link) as
     * a campaign event, once per fresh start.
     */
    public void processReferral(boolean freshStart, Uri link, String origin, String referrer) {
        if (!freshStart) {
            return;
        }
        Bundle params = new Bundle();
        for (String key : new String[] {"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content", "gclid"}) {
            String value = link.getQueryParameter(key);
            if (value != null) {
                params.putString(key.startsWith("utm_") ? key.substring(4) : key, value);
            }
        }
        if (params.isEmpty()) {
            return;
        }
        if (referrer != null) {
            params.putString("referrer", referrer);
        }
        D(origin, "_cmp", params, false, true, System.currentTimeMillis());
    }

    /** The events logged so far, oldest first. */
    public synchronized List<Bundle> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
