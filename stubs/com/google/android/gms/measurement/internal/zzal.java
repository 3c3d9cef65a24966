// Stand-in for an internal class of Google Analytics for Firebase (play-services-measurement), kept under the shrunk name the app uses; only what the app calls.
// The measurement store, kept in memory: the default event parameters of each app.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzal {
    private final Map<String, Bundle> defaultParameters = new HashMap<>();

    public synchronized Bundle getDefaultParameters(String appId) {
        Bundle params = defaultParameters.get(appId);
        return params == null ? new Bundle() : new Bundle(params);
    }

    public synchronized void setDefaultParameters(String appId, Bundle params) {
        defaultParameters.put(appId, params == null ? new Bundle() : new Bundle(params));
    }

    /** The default event parameters of the app, one bundle per parameter. */
    public synchronized List<Bundle> i0(String appId) {
        List<Bundle> list = new ArrayList<>();
        Bundle params = defaultParameters.get(appId);
        if (params != null) {
            for (String key : params.keySet()) {
                Bundle one = new Bundle();
                one.putString("name", key);
                one.putString("value", String.valueOf(params.get(key)));
                list.add(one);
            }
        }
        return list;
    }
}
