/*
 * Picks, by maker index, the settings pages that let the app start or keep running in the
 * background. Both getters build an intent for the variant and pass it to permissionFor, which
 * resolves it and wraps it in a PermissionInfo. isSupported asks both getters, and subclasses
 * reuse component and permissionFor for their own pages.
 */
package vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import callbacks.ListenerCallback
import permission.PermissionInfo

/**
 * The permission pages of one device maker, picked by [vendor]: 0 Infinix/Tecno/itel,
 * 1 Lenovo, 2 Meizu, 3 Motorola, 4 Nokia, 5 Samsung, 6 Sony, 7 vivo, 8 Xiaomi, 9 ZTE.
 * A page is offered only when the device has the settings screen for it.
 */
open class VendorCallback(target: Any?, vendor: Int) : ListenerCallback(target, vendor) {

    override fun isSupported(context: Context): Boolean =
        getAutoStartPermission(context) != null || getProtectPermission(context) != null

    override fun getAutoStartPermission(context: Context): PermissionInfo? {
        val intent = when (variant) {
            0 -> component("com.transsion.phonemaster", "com.cyin.himgr.autostart.AutoStartActivity")
            1 -> component("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity")
            // The Meizu page is reached by action, with this app's package name as an extra, not
            // by a fixed component.
            2 -> Intent("com.meizu.safe.security.SHOW_APPSEC")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("packageName", context.packageName)
            4 -> component("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity")
            5 -> component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
            6 -> component("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity")
            7 -> component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
            8 -> component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
            9 -> component("com.zte.heartyservice", "com.zte.heartyservice.autorun.AppAutoRunManager")
            else -> null
        }
        // Type 2 marks an auto-start page. A variant with no case gives a null intent, and so no
        // page.
        return permissionFor(context, intent, 2)
    }

    override fun getProtectPermission(context: Context): PermissionInfo? {
        // Only variant 8 has a protect page; it is given this app's package name and label, and
        // type 1 marks it.
        val intent = when (variant) {
            8 -> component("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                .putExtra("package_name", context.packageName)
                .putExtra("package_label", context.applicationInfo.loadLabel(context.packageManager))
            else -> null
        }
        return permissionFor(context, intent, 1)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the page be started from a context that is not an activity.
     */
    protected fun component(packageName: String, className: String): Intent =
        Intent().setComponent(ComponentName(packageName, className))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** A page of [permissionType] for [intent], or null when no activity of the device takes it. */
    protected fun permissionFor(context: Context, intent: Intent?, permissionType: Int): PermissionInfo? {
        if (intent == null) return null
        // A lookup that throws counts the same as no matching activity.
        val resolved = try {
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        } catch (e: Exception) {
            null
        } ?: return null
        // Another app's activity that is not exported cannot be started from here, so it is not
        // offered.
        if (!resolved.activityInfo.exported) return null
        val info = PermissionInfo(permissionType)
        info.intent = intent
        return info
    }
}
