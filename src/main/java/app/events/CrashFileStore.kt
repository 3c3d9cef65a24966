package app.events

import android.database.Cursor
import app.fcm.AlarmEntry
import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/** Shared helpers: crash report files, weight picker labels, stored alarms and cursor columns. */
object CrashFileStore {

    /** Whether an ad impression is logged as its own event too. */
    @JvmField
    var adImpressionEnabled: Boolean = true

    /** The ad unit that the interstitial loader tries first. */
    @JvmField
    var adUnitId: String = ""

    private const val LB_PER_KG = 2.2046226218487757

    @JvmStatic
    fun reportDir(): File? = InstrumentUtility.getInstrumentReportDir()

    @JvmStatic
    fun readJson(name: String): JSONObject? = InstrumentUtility.readFile(name, true)

    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
        InstrumentUtility.sendReports(key, reports, callback)
    }

    /** The whole numbers of the range (given in kg) in the unit shown, as picker labels. */
    @JvmStatic
    fun integerValues(first: Int, last: Int, isKg: Boolean): Array<String> {
        val from = if (isKg) first else Math.round(first * LB_PER_KG).toInt()
        val to = if (isKg) last else Math.round(last * LB_PER_KG).toInt()
        return (from..to).map { it.toString() }.toTypedArray()
    }

    /** The tenths (".0" to ".9") that keep the weight's whole number within min and max. */
    @JvmStatic
    fun decimalValues(weight: Double, min: Double, max: Double): Array<String> {
        val whole = BigDecimal(weight).setScale(1, RoundingMode.HALF_UP).toBigInteger().toInt()
        val low = BigDecimal(min).setScale(1, RoundingMode.HALF_UP)
        val high = BigDecimal(max).setScale(1, RoundingMode.HALF_UP)
        val values = ArrayList<String>()
        for (tenth in 0..9) {
            val value = BigDecimal(whole).add(BigDecimal(tenth).movePointLeft(1))
            if (value < low || value > high) continue
            values.add(".$tenth")
        }
        if (values.isEmpty()) values.add(".0")
        return values.toTypedArray()
    }

    @JvmStatic
    fun encodeAlarms(alarms: List<AlarmEntry>): String {
        val array = JSONArray()
        for (alarm in alarms) array.put(alarm.toJson())
        return array.toString()
    }

    @JvmStatic
    fun decodeAlarms(raw: String): List<AlarmEntry> {
        val result = ArrayList<AlarmEntry>()
        try {
            val array = JSONArray(raw)
            for (i in 0 until array.length()) {
                result.add(AlarmEntry.fromJson(array.getJSONObject(i)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name)

    /** Set once the ad unit ids have been resolved for this process. */
    @JvmField
    var enabled: Boolean = false
}
