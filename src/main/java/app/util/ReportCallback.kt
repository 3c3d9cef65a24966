package app.util

import app.errors.ErrorReport
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONException

/**
 * When the server took the sent reports, deletes their files: [kind] 0 one instrument record,
 * 1 a list of error reports.
 */
class ReportCallback(private val reports: Any?, private val kind: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            val json = response.jsonObject
            if (response.error != null || json == null || !json.getBoolean("success")) return
            when (kind) {
                0 -> (reports as? InstrumentData)?.clear()
                else -> (reports as? List<*>)?.forEach { report ->
                    (report as? ErrorReport)?.filename?.let { InstrumentUtility.deleteFile(it) }
                }
            }
        } catch (e: JSONException) {
            // An answer without the success flag leaves the files for the next try.
        }
    }
}
