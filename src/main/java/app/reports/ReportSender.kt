package app.reports

import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException

/** Sends the stored crash reports of the SDK (at most five at once); the sent files go once the server took them. */
object ReportSender {
    private const val MAX_CRASH_REPORTS = 5

    @JvmStatic
    fun sendExceptionReports() {
        if (Utility.isDataProcessingRestricted) {
            return
        }
        val reports = InstrumentUtility.listExceptionReportFiles()
            .map { InstrumentData.Builder.load(it) }
            .filter { it.isValid }
            .sortedWith { a, b -> a.compareTo(b) }
        val array = JSONArray()
        for (i in 0 until minOf(reports.size, MAX_CRASH_REPORTS)) {
            array.put(reports[i])
        }
        InstrumentUtility.sendReports("crash_reports", array, GraphRequest.Callback { response ->
            try {
                if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                    reports.forEach { it.clear() }
                }
            } catch (e: JSONException) {
                // An answer without the success flag leaves the files for the next try.
            }
        })
    }
}
