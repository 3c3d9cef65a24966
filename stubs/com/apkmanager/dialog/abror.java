// Stand-in for com.apkmanager.dialog, outside code that is not served here.
// sD(activity) is the call the app makes when a screen starts; the code behind it is not available,
// so nothing is shown.
package com.apkmanager.dialog;

import android.app.Activity;

public final class abror {
    private abror() {
    }

    public static void sD(Activity activity) {
    }
}
