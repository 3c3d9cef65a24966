// Stand-in for Firebase Sessions (firebase-sessions), which is not served here: the app's identity
// that the settings request names. Only what the app reads.
package com.google.firebase.sessions;

public final class ApplicationInfo {
    private final String appId;
    private final AndroidApplicationInfo androidAppInfo;

    public ApplicationInfo(String appId, AndroidApplicationInfo androidAppInfo) {
        this.appId = appId;
        this.androidAppInfo = androidAppInfo;
    }

    public String getAppId() {
        return appId;
    }

    public AndroidApplicationInfo getAndroidAppInfo() {
        return androidAppInfo;
    }
}
