package app.account.settings;

import app.events.EventChannel;
import app.sync.SyncBus;
import app.sync.userdata.SyncCallback;
import app.util.AppUtils;
import app.water.AppPreferences;

public final class SyncResultListener implements SyncCallback {
    public final boolean $showToast;

    public SyncResultListener(boolean z) {
        $showToast = z;
    }

    @Override
    public final void onError(Exception exc) {
        P8.k_2 lazyInstance = SyncBus.lazyInstance;
        EventChannel.getDefault().post(AppUtils.decodeString("", ""));
    }

    @Override
    public final void onSuccess() {
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.getClass();
        k9.k_2 prefProperty = AppPreferences.preferenceProperties[54];
        AppPreferences.startTime.setValue(appPreferences, prefProperty, System.currentTimeMillis());
        P8.k_2 lazyInstance = SyncBus.lazyInstance;
        EventChannel.getDefault().post(AppUtils.decodeString("", ""));
        EventChannel.getDefault().post(AppUtils.decodeString("", ""));
        if ($showToast) {
            EventChannel.getDefault().post(AppUtils.decodeString("", ""));
        }
    }
}
