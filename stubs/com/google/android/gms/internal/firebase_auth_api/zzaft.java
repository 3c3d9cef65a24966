// Stand-in for an internal class of Firebase Authentication (firebase-auth), kept under the shrunk name the app uses; only what the app calls.
// One item parsed from its JSON by zza.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONObject;

public final class zzaft {
    private final JSONObject json;

    private zzaft(JSONObject json) {
        this.json = json;
    }

    public static zzaft zza(JSONObject json) {
        return new zzaft(json);
    }

    public JSONObject json() {
        return json;
    }
}
