// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// Screen tracking: the screen of each activity (g), the current (d), previous (e) and last resumed (j)
// screens, the resumed activity (h) and its state flags, guarded by the lock m.
package com.google.android.gms.measurement.internal;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class zzks {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public final zzhj b;
    public final Object m = new Object();
    public final Map<Activity, zzkp> g = new WeakHashMap<>();
    public volatile zzkp d;
    public zzkp e;
    public zzkp j;
    public Activity h;
    public boolean i;
    public boolean l;

    public zzks(zzhj component) {
        b = component;
    }

    public zzhg zzl() {
        return b.zzl();
    }

    /** The screen of the activity, made from its class name the first time. */
    public zzkp x(Activity activity) {
        zzkp screen = g.get(activity);
        if (screen == null) {
            screen = new zzkp(activity.getClass().getSimpleName(), null, NEXT_ID.getAndIncrement());
            g.put(activity, screen);
        }
        return screen;
    }

    /** Makes screen the current one, shown by activity. */
    public void u(Activity activity, zzkp screen, boolean force) {
        if (!force && d != null && d.c == screen.c) {
            return;
        }
        e = d;
        d = screen;
        b.zzj().o.c("Current screen", screen.a);
    }

    /** Logs the current screen as viewed (reason 1: a new activity was resumed; 0: the screen set by hand). */
    public void recordScreenView(int reason) {
        zzkp screen = d;
        Object frontend = b.n;
        if (screen == null || !(frontend instanceof zziv)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("_sn", screen.a);
        params.putString("_pn", e == null ? null : e.a);
        params.putLong("_si", screen.c);
        params.putInt("_reason", reason);
        ((zziv) frontend).D("auto", "_vs", params, false, true, System.currentTimeMillis());
    }

    /** Logs how long the screen was shown when its activity is paused at elapsed (ms since boot). */
    public void recordScreenExit(zzkp screen, long elapsed, int reason) {
        Object frontend = b.n;
        if (screen == null || !(frontend instanceof zziv)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("_sn", screen.a);
        params.putLong("_si", screen.c);
        params.putLong("_et", Math.max(0L, elapsed - b.h().lastExposureStart));
        params.putInt("_reason", reason);
        ((zziv) frontend).D("auto", "_e", params, false, true, System.currentTimeMillis());
    }

    /** Restores the screen an activity saved in its state, when screen tracking is on. */
    public void t(Activity activity, Bundle savedInstanceState) {
        if (!b.g.y() || savedInstanceState == null) {
            return;
        }
        Bundle saved = savedInstanceState.getBundle("com.google.app_measurement.screen_service");
        if (saved == null) {
            return;
        }
        g.put(activity, new zzkp(saved.getString("name"), saved.getString("referrer_name"), saved.getLong("id")));
    }
}
