/*
 * Gives the auto-start and battery-protection pages of OPPO-family devices. Each page goes through
 * the base class's permissionFor, so a page is returned only when the device can open it.
 */
package vendor

import android.content.Context
import permission.PermissionInfo

/** The permission pages of OPPO (and realme, OnePlus) devices; ColorOS moved them over time. */
class OppoCallback(target: Any?, variant: Int) : VendorCallback(target, variant) {
    @JvmField
    var romVersion: Int = 0

    /**
     * Tries three known pages in order and returns the first that resolves, or null when none
     * does.
     */
    override fun getAutoStartPermission(context: Context): PermissionInfo? =
        permissionFor(context, component("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"), 2)
            ?: permissionFor(context, component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"), 2)
            ?: permissionFor(context, component("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"), 2)

    override fun getProtectPermission(context: Context): PermissionInfo? =
        permissionFor(context, component("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity"), 1)
}
