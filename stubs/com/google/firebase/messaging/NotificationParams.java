// Stand-in for Firebase Cloud Messaging (firebase-messaging), which is not served here: reads the
// display parameters ("gcm.n.*" / "gcm.notification.*") of a pushed message from its bundle.
package com.google.firebase.messaging;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationParams {
    private static final String TAG = "NotificationParams";
    private static final String PREFIX = "gcm.n.";
    private static final String OLD_PREFIX = "gcm.notification.";
    private static final String LOCALIZATION_KEY_SUFFIX = "_loc_key";
    private static final String LOCALIZATION_ARGS_SUFFIX = "_loc_args";

    private final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    /** The message's bundle. */
    public Bundle getBundle() {
        return bundle;
    }

    public String getString(String key) {
        return bundle.getString(normalizePrefix(key));
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Integer getInteger(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int");
            }
        }
        return null;
    }

    public JSONArray getJSONArray(String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w(TAG, "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    /** The text of [key], or the app's string resource that its localization key names. */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceKey = getString(key + LOCALIZATION_KEY_SUFFIX);
        if (TextUtils.isEmpty(resourceKey)) {
            return null;
        }
        int id = resources.getIdentifier(resourceKey, "string", packageName);
        if (id == 0) {
            Log.w(TAG, userFriendlyKey(key + LOCALIZATION_KEY_SUFFIX) + " resource not found: " + resourceKey
                    + " Default value will be used.");
            return null;
        }
        JSONArray argsArray = getJSONArray(key + LOCALIZATION_ARGS_SUFFIX);
        if (argsArray == null) {
            return resources.getString(id);
        }
        Object[] args = new Object[argsArray.length()];
        for (int i = 0; i < args.length; i++) {
            args[i] = argsArray.opt(i);
        }
        try {
            return resources.getString(id, args);
        } catch (java.util.MissingFormatArgumentException e) {
            Log.w(TAG, "Missing format argument for " + userFriendlyKey(key) + ": " + argsArray
                    + " Default value will be used.", e);
            return null;
        }
    }

    /** The analytics keys ("google.c.a.*") of the message, for the intent that opens it. */
    public Bundle paramsForAnalyticsIntent() {
        Bundle analytics = new Bundle();
        for (String key : bundle.keySet()) {
            if (key.startsWith("google.c.a.") || key.equals("from")) {
                analytics.putString(key, bundle.getString(key));
            }
        }
        return analytics;
    }

    public static String userFriendlyKey(String key) {
        return key.startsWith(PREFIX) ? key.substring(PREFIX.length()) : key;
    }

    private String normalizePrefix(String key) {
        if (!bundle.containsKey(key) && key.startsWith(PREFIX)) {
            String oldKey = OLD_PREFIX + key.substring(PREFIX.length());
            if (bundle.containsKey(oldKey)) {
                return oldKey;
            }
        }
        return key;
    }
}
