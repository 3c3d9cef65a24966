package callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import permission.PermissionInfo

/**
 * A callback whose role is picked by [variant]; [target] is what it acts on.
 * - 9: holds a [value] for its owner (e.g. the view-type to layout map of a list).
 * - 19: runs the wrapped listener when invoked.
 * - 28: the permission callback for a device with no vendor-specific settings pages; vendor
 *   callbacks extend it and override the pages they know.
 */
open class ListenerCallback : () -> Unit {
    @JvmField
    val target: Any?

    @JvmField
    val variant: Int

    @JvmField
    var value: Any? = null

    constructor(target: Any?, variant: Int) {
        this.target = target
        this.variant = variant
    }

    constructor(variant: Int) : this(null, variant)

    override fun invoke() {
        (target as? Function0<*>)?.invoke()
    }

    /** Whether this callback can provide the permission pages on this device. */
    open fun isSupported(context: Context): Boolean = true

    /** The system page that exempts the app from battery optimizations, if the device has it. */
    open fun getBatteryPermission(context: Context): PermissionInfo? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null
        }
        val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        intent.data = Uri.parse("package:" + context.packageName)
        if (intent.resolveActivity(context.packageManager) == null) {
            return null
        }
        val info = PermissionInfo(0)
        info.intent = intent
        return info
    }

    /** A generic device has no protected-apps page. */
    open fun getProtectPermission(context: Context): PermissionInfo? = null

    /** A generic device has no auto-start page. */
    open fun getAutoStartPermission(context: Context): PermissionInfo? = null
}
