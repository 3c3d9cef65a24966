package vendor

import android.content.Context
import permission.PermissionInfo

/**
 * The permission pages of Huawei (and Honor) devices. [romVersion] is the EMUI major version:
 * from EMUI 8 on, launch management replaced the separate start-up and protected-apps pages.
 */
class HuaweiCallback(target: Any?, variant: Int) : VendorCallback(target, variant) {
    @JvmField
    var romVersion: Int = 0

    override fun getAutoStartPermission(context: Context): PermissionInfo? {
        val className = if (romVersion >= 8) {
            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
        } else {
            "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
        }
        return permissionFor(context, component("com.huawei.systemmanager", className), 2)
    }

    override fun getProtectPermission(context: Context): PermissionInfo? {
        if (romVersion >= 8) return null
        return permissionFor(context, component("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"), 1)
    }
}
