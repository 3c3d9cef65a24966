/*
 * Sync callback that reports results through EventChannel. An error posts one event. Success
 * stores the current time through setStartTime, then posts two events, plus a third when
 * $showToast was true at construction.
 */
package app.account.settings;

import app.events.EventChannel;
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
        kotlin.Lazy lazyInstance = EventChannel.lazyInstance;
        EventChannel.getInstance().post(AppUtils.decodeString("", ""));
    }

    @Override
    public final void onSuccess() {
        AppPreferences appPreferences = AppPreferences.instance;
        appPreferences.getClass();
        // The start time is written before any success event is posted.
        appPreferences.setStartTime(System.currentTimeMillis());
        kotlin.Lazy lazyInstance = EventChannel.lazyInstance;
        EventChannel.getInstance().post(AppUtils.decodeString("", ""));
        EventChannel.getInstance().post(AppUtils.decodeString("", ""));
        if ($showToast) {
            EventChannel.getInstance().post(AppUtils.decodeString("", ""));
        }
    }
}
