// Stand-in for Firebase Sessions (firebase-sessions), which is not served here: the package and
// version of the app. Only what the app reads.
package com.google.firebase.sessions;

public final class AndroidApplicationInfo {
    private final String packageName;
    private final String versionName;
    private final String appBuildVersion;

    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAppBuildVersion() {
        return appBuildVersion;
    }
}
