/*
 * Checks whether the settings fragment's host activity has a network connection and reports the
 * result to an ActionCallback built for the fragment, also showing a toast when offline. onResult
 * clears the fragment's settings when it receives true.
 */
package app.account.settings

import android.app.Activity
import app.billing.ActionCallback
import app.core.EventTracker
import logging.Logger2
import app.util.AppUtils

class CheckAction {
    val kind: Int
    val owner: SettingsFragment

    constructor(owner: SettingsFragment, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    fun checkAndNotify() {
        // The event is logged before the connectivity check, so it is recorded whether or not the
        // device is online.
        EventTracker.trackEvent(owner.requireHostActivity(), AppUtils.deobfuscateString("", ""))
        val activity: Activity = owner.requireHostActivity()
        val cb = ActionCallback(owner, 20)
        if (AppUtils.isNetworkConnected(activity)) {
            cb.invoke(true)
            return
        }
        cb.invoke(false)
        Logger2.showToast(activity, 2131886588)
    }

    fun onResult(isConnected: Any?) {
        // Expects a Boolean; a null or non-Boolean argument makes the cast throw.
        if (isConnected as Boolean) {
            owner.clearSettings()
        }
    }
}
