package app.callback;

import app.helpers.AppHelpers;
import app.water.AppPreferences;
import appupdate.UpdateSuccessListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * The answer of the store's update check that the settings screen ({@code owner}) asks for:
 * when the store offers a newer version, its version code is kept, as the main screen does.
 */
public final class ListenerCallback implements UpdateSuccessListener {
    public final Object owner;
    public final int kind;

    public ListenerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUpdateInfo(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo == null || !AppHelpers.isUpdateAvailable(appUpdateInfo)) {
            return;
        }
        int versionCode = appUpdateInfo.availableVersionCode();
        if (versionCode > 0) {
            AppPreferences.INSTANCE.setAvailableVersionCode(versionCode);
        }
    }
}
