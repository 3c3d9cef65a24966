/*
 * Fills DeviceInfo.info with the Android ID, build, package, version, VPN, language and screen
 * attributes, then asks Play services for the advertising ID. It stores that ID with a
 * limit-tracking flag. getAdvertisingIdInfo blocks and is rejected on the main thread, so invoke
 * must run on a background thread. onAdIdReady fires only if DeviceInfo.buildInfoJson has already
 * run.
 */
package app.analytics3

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.analytics.AnalyticsHelper
import app.util.AppUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale

class DeviceInfoCollector(
    private val context: Context,
    location: Long
) : () -> Unit {

    override fun invoke() {
        val info = DeviceInfo.info
        AppUtils.decodeString("", "")
        val application = context as Application
        run {
            val target = DeviceInfo.info
            try {
                val k = AppUtils.decodeString("", "")
                // A missing setting yields null, which is stored as an empty string.
                val androidId = Settings.System.getString(application.contentResolver,
                    AppUtils.decodeString("", "")) ?: ""
                target.put(k, androidId)

                val brand = AppUtils.decodeString("", "")
                target.put(brand, Build.BRAND ?: "")

                val model = AppUtils.decodeString("", "")
                target.put(model, Build.MODEL ?: "")

                val sdk = AppUtils.decodeString("", "")
                target.put(sdk, Build.VERSION.SDK_INT.toString())

                val packageName = application.packageName
                val pkg = AppUtils.decodeString("", "")
                target.put(pkg, packageName)

                // This has its own catch, so a package lookup failure drops only the version name
                // and code, not the fields after it.
                try {
                    @Suppress("DEPRECATION")
                    val pi = application.packageManager.getPackageInfo(packageName, 0)
                    val vn = AppUtils.decodeString("", "")
                    target.put(vn, pi.versionName ?: "")
                    val ver = AppUtils.decodeString("", "")
                    @Suppress("DEPRECATION")
                    target.put(ver, pi.versionCode.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val k2 = AppUtils.decodeString("", "")
                // Stays false when there is no active network or the service call throws, so the
                // stored value is always "true" or "false".
                var isVpn = false
                try {
                    val cm = application.getSystemService(AppUtils.decodeString("", ""))
                            as ConnectivityManager
                    val active = cm.getNetworkCapabilities(cm.activeNetwork)
                    isVpn = active?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                target.put(k2, isVpn.toString())

                val k3 = AppUtils.decodeString("", "")
                target.put(k3, Locale.getDefault().language ?: "")

                val k4 = AppUtils.decodeString("", "")
                target.put(k4, DeviceInfo.getScreenSize(application))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Any exception here becomes null, which skips the whole advertising-ID step. A failure in
        // the attribute block above does not prevent this step.
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.let { adInfo ->
            try {
                val adId = adInfo.id
                // A null ID stores nothing and does not fire onAdIdReady.
                if (adId != null) {
                    val trackingDisabled = adInfo.isLimitAdTrackingEnabled
                    val config = AnalyticsHelper.config
                    // The raw ID is logged when there is no config or the build is not a publish
                    // release.
                    if (config == null || !config.isPublishRelease()) {
                        Log.e(AppUtils.decodeString("", ""), adId)
                    }
                    info.put(
                        AppUtils.decodeString("", ""),
                        adId
                    )
                    val flag = AppUtils.decodeString("", "")
                    // The stored flag value is one of two strings, chosen by
                    // isLimitAdTrackingEnabled.
                    val flagValue = if (trackingDisabled) AppUtils.decodeString("", "")
                                    else AppUtils.decodeString("", "")
                    info.put(flag, flagValue)
                    // If buildInfoJson has not run yet, the ID just waits in the map for the next
                    // build.
                    if (DeviceInfo.initialized) {
                        DeviceInfo.onAdIdReady?.invoke()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
