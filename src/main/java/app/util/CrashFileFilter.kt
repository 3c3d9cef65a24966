package app.util

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/**
 * Picks the report files of one [kind] from the instrument report folder: 0 ANR reports,
 * 1 exception analyses, 2 crash-shield and thread-check reports, 3 error reports.
 */
class CrashFileFilter(private val kind: Int) : FilenameFilter {

    override fun accept(dir: File?, name: String): Boolean {
        val pattern = when (kind) {
            0 -> "^" + InstrumentUtility.ANR_REPORT_PREFIX + "[0-9]+.json$"
            1 -> "^" + InstrumentUtility.ANALYSIS_REPORT_PREFIX + "[0-9]+.json$"
            2 -> "^(" + InstrumentUtility.CRASH_SHIELD_PREFIX + "|" + InstrumentUtility.THREAD_CHECK_PREFIX + ")[0-9]+.json$"
            else -> "^" + InstrumentUtility.ERROR_REPORT_PREFIX + "[0-9]+.json$"
        }
        return Regex(pattern).matches(name)
    }
}
