package app.core

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

/** The installed version of the app. */
object AppVersion {
    /** The version name, "" when the package can't be read. */
    @JvmStatic
    fun name(context: Context): String = packageInfo(context)?.versionName ?: ""

    /** The version code, 0 when the package can't be read. */
    @JvmStatic
    fun code(context: Context): Int {
        val info = packageInfo(context) ?: return 0
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else info.versionCode
    }

    private fun packageInfo(context: Context): PackageInfo? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
}
