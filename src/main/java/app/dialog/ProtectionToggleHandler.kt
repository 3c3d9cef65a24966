/*
 * Handles taps on PermissionGuideDialog: id 0 dismisses it, id 1 requests the protect permission
 * and any other id requests the auto-start permission. Each request path first sets the screen's
 * pending flag, clears the manager's result and state LiveData to null, calls requestPermission
 * and logs an event. Any exception is printed and the pending flag reset to false; on success the
 * flag stays true.
 */
package app.dialog

import app.callback.PermissionManager
import app.callback.PermissionPrefs
import app.core.EventTracker
import app.dialog.PermissionGuideDialog as ProtectionScreen

class ProtectionToggleHandler(
    val screen: ProtectionScreen,
    val id: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        if (id == 0) {
            screen.dismissSafely()
        } else if (id == 1) {
            var checking = false
            try {
                screen.checkProtectPending = true
                val manager = PermissionManager.getInstance()
                // The branch below depends on this: an available manager with status -1 leads to
                // request code 1001 and a saved preference, anything else to code -1 after
                // observeStatus.
                checking = manager.isAvailable() && manager.protectPermission.status == -1
            } catch (ed: Exception) {
                ed.printStackTrace()
                // If even this check fails, the flag is reset and no request is made.
                screen.checkProtectPending = false
                return
            }
            val activity = screen.activity
            try {
                if (checking) {
                    val manager = PermissionManager.getInstance()
                    // setValue must run on the main thread; clearing both first means observers
                    // receive null in place of a value left from an earlier request.
                    manager.permissionResult.setValue(null)
                    manager.permissionState.setValue(null)
                    manager.requestPermission(activity, manager.protectPermission, 1001)
                    val prefs = PermissionPrefs.getInstance()
                    try {
                        val editor = prefs.getPreferences(activity).edit()
                        editor.putBoolean("has_apply_protect_permission", true)
                        // commit writes synchronously; a failure here is printed and does not stop
                        // the event logging below.
                        editor.commit()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    EventTracker.logEvent(activity, strings.StringDecoder.decode("", ""))
                } else {
                    ProtectionScreen.observeStatus()
                    val manager = PermissionManager.getInstance()
                    manager.permissionResult.setValue(null)
                    manager.permissionState.setValue(null)
                    manager.requestPermission(activity, manager.protectPermission, -1)
                }
                EventTracker.logEvent(activity, strings.StringDecoder.decode("", ""))
            } catch (ed: Exception) {
                ed.printStackTrace()
                screen.checkProtectPending = false
            }
        } else {
            try {
                screen.checkAutoPending = true
            } catch (ed: Exception) {
                ed.printStackTrace()
                screen.checkAutoPending = false
                return
            }
            val activity = screen.activity
            try {
                ProtectionScreen.observeStatus()
                val manager = PermissionManager.getInstance()
                manager.permissionResult.setValue(null)
                manager.permissionState.setValue(null)
                manager.requestPermission(activity, manager.autoStartPermission, -1)
                EventTracker.logEvent(activity, strings.StringDecoder.decode("", ""))
            } catch (ed: Exception) {
                ed.printStackTrace()
                screen.checkAutoPending = false
            }
        }
    }
}
