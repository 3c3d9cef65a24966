// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// The measurement service side: its store (c), the consent and app data of each app, and the
// outcome of uploads. Nothing is uploaded in this build.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class zznc implements zzgt {
    public zzal c;
    private final zzfw log = new zzfw();
    private final Map<String, zzin> consent = new HashMap<>();
    private final Map<String, zzg> apps = new HashMap<>();
    private int lastUploadStatus;

    /** Makes the store on first use. */
    public synchronized void W() {
        if (c == null) {
            c = new zzal();
        }
    }

    /** Throws when the store is missing. */
    public static void v(Object store) {
        if (store == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    @Override
    public zzfw zzj() {
        return log;
    }

    /** The default event parameters of the app. */
    public Bundle b(String appId) {
        W();
        return c.getDefaultParameters(appId);
    }

    /** The consent settings stored for the app (none stored: nothing denied). */
    public synchronized zzin D(String appId) {
        zzin settings = consent.get(appId);
        return settings == null ? zzin.e(100, null) : settings;
    }

    public synchronized void setConsent(String appId, String consentString) {
        consent.put(appId, zzin.e(100, consentString));
    }

    /** The data kept for the app of the request, made the first time. */
    public synchronized zzg g(zzo request) {
        zzg app = apps.get(request.a);
        if (app == null) {
            app = new zzg();
            apps.put(request.a, app);
        }
        return app;
    }

    /** Told how an upload ended. */
    public synchronized void w(boolean fromService, int status, IOException error, byte[] response) {
        lastUploadStatus = status;
        if (error != null || status < 200 || status >= 300) {
            log.j.a(Integer.valueOf(status), "Network upload failed", error);
        } else {
            log.o.c("Network upload successful", Integer.valueOf(status));
        }
    }

    public synchronized int getLastUploadStatus() {
        return lastUploadStatus;
    }
}
