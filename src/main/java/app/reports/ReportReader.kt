package app.reports

import com.facebook.internal.instrument.InstrumentData
import java.io.File

/** Reads one stored instrument report. */
object ReportReader {
    @JvmStatic
    fun readRecord(file: File): InstrumentData = InstrumentData.Builder.load(file)
}
