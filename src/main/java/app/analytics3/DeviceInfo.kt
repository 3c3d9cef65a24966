/*
 * Keeps one shared string map of device attributes, which other classes in the package fill in and
 * buildInfoJson turns into JSON, plus probes for country, screen size, SIM country and emulator
 * state. Each probe catches its own exceptions and falls back to an empty string or false. The
 * initialized flag is set only by buildInfoJson. DeviceInfoCollector reads that flag before
 * running onAdIdReady, so the callback runs only if the JSON was built before the advertising ID
 * arrived.
 */
package app.analytics3

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.os.LocaleListCompat
import app.analytics.StartupTask
import app.util.AppUtils
import org.json.JSONObject
import java.util.Locale

object DeviceInfo {

    /**
     * LinkedHashMap keeps keys in first-insertion order, so the JSON lists fields in that order.
     * Putting a key again replaces its value without moving it. The map has no locking, so writers
     * on different threads are not coordinated here.
     */
    val info: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * DeviceInfoCollector runs this after storing the advertising ID, and only when initialized is
     * already true.
     */
    var onAdIdReady: StartupTask? = null
    var initialized: Boolean = false

    /**
     * Takes the first non-empty value among default, the SIM country, the first system locale's
     * country and Locale.getDefault().country, and upper-cases it. For example, a default of "de"
     * returns "DE" without touching the SIM. A null default with no SIM country falls through to
     * the locales.
     */
    fun resolveCountry(context: Application, default: String?): String {
        var country = default ?: ""
        if (TextUtils.isEmpty(country)) {
            country = getSimCountry(context)
            if (TextUtils.isEmpty(country)) {
                try {
                    val list = Resources.getSystem().configuration.locales
                    val compat = LocaleListCompat.wrap(list)
                    AppUtils.decodeString("", "")
                    val c = if (compat.size() > 0) compat[0]?.country else null
                    country = if (!TextUtils.isEmpty(c)) c ?: "" else ""
                } catch (e: Exception) {
                    // A failure reading the system locale list clears country, so the JVM default
                    // locale below is still tried.
                    e.printStackTrace()
                    country = ""
                }
                if (TextUtils.isEmpty(country)) {
                    country = Locale.getDefault().country
                }
            }
        }
        // Upper-casing uses the default locale's rules, and an empty result stays empty.
        return if (!TextUtils.isEmpty(country)) {
            country.uppercase(Locale.getDefault())
        } else {
            ""
        }
    }

    /**
     * Any single match among hardware, model, manufacturer and product returns true. Brand and
     * device count only when both match. Any exception returns false.
     */
    fun isEmulator(): Boolean {
        return try {
            val hardware = Build.HARDWARE.trim()
            val h = hardware == AppUtils.decodeString("", "")
            val m1 = Build.MODEL.contains(AppUtils.decodeString("", ""), ignoreCase = false)
            val m2 = Build.MANUFACTURER.contains(AppUtils.decodeString("", ""), ignoreCase = false)
            val m3 = Build.BRAND.startsWith(AppUtils.decodeString("", ""), ignoreCase = false)
            val m4 = Build.DEVICE.startsWith(AppUtils.decodeString("", ""), ignoreCase = false)
            val p = AppUtils.decodeString("", "") == Build.PRODUCT
            h || m1 || m2 || (m3 && m4) || p
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Formats the default display's pixel metrics as "width*height", for example "1080*2340". It
     * returns empty when the service is null or the lookup throws.
     */
    fun getScreenSize(context: Context): String {
        try {
            val s = AppUtils.decodeString("", "")
            val wm = context.getSystemService(s) as WindowManager?
            if (wm != null) {
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                return "${metrics.widthPixels}*${metrics.heightPixels}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns empty when the SIM reports no country or when the service lookup or cast throws.
     */
    fun getSimCountry(context: Application): String {
        return try {
            val s = AppUtils.decodeString("", "")
            val tm = context.getSystemService(s) as TelephonyManager
            val c = tm.simCountryIso
            if (!TextUtils.isEmpty(c)) c else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The referrer is always stored. metaReferrer is stored only when non-empty, so an empty call
     * leaves any earlier value under that key in place.
     */
    fun setReferrer(ref: String, metaReferrer: String) {
        val k1 = AppUtils.decodeString("", "")
        info.put(k1, ref)
        if (metaReferrer.isNotEmpty()) {
            val k2 = AppUtils.decodeString("", "")
            info.put(k2, metaReferrer)
        }
    }

    /**
     * Setting initialized first lets a later advertising ID fire onAdIdReady. The returned string
     * is a snapshot, so later puts do not show in it.
     */
    fun buildInfoJson(): String {
        initialized = true
        val key = AppUtils.decodeString("", "")
        info.put(key, ListUtils.currentValue().toString())
        val obj = JSONObject(info as Map<*, *>)
        return obj.toString()
    }

    /** The device's brand in lower case (for example "huawei"); empty when unknown. */
    @JvmStatic
    fun getBrand(): String = android.os.Build.BRAND?.lowercase() ?: ""

    /** Whether this looks like an emulator (see [isEmulator]). */
    @JvmStatic
    fun flagValue(): Boolean = isEmulator()

    /** The SIM's country (see [getSimCountry]). */
    @JvmStatic
    fun localValue(context: Application): String = getSimCountry(context)

    /** The country in [default], else the SIM's or the system's (see [resolveCountry]). */
    @JvmStatic
    fun configValue(context: Application, default: String?): String = resolveCountry(context, default)
}
