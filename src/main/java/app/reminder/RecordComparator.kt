/*
 * A single comparator class whose kind chooses both the element type it expects and the ordering;
 * an element of the wrong type for the kind fails with ClassCastException. Kinds 0 and 1 order
 * water records by amount, largest first. The other kinds order strings, instrument data, error
 * reports, byte arrays and files.
 */
package app.reminder

import java.io.File
import app.errors.ErrorReport
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord

class RecordComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        var sign = -1
        when (kind) {
            0 -> {
                val a = lhs as WaterRecord
                val b = rhs as WaterRecord
                val cfg = MonthStatsFragment.configKey
                // Amounts are converted to Int and subtracted with b first, so a at 300 and b at
                // 500 give 200, and b sorts ahead.
                return b.amount.toInt() - a.amount.toInt()
            }
            1 -> {
                val a = lhs as WaterRecord
                val b = rhs as WaterRecord
                val cfg = HistoryWeekFragment.cache
                return b.amount.toInt() - a.amount.toInt()
            }
            2 -> {
                val a = lhs as String
                val b = rhs as String
                return a.compareTo(b)
            }
            3 -> {
                val a = lhs as InstrumentData
                val b = rhs as InstrumentData
                // When CrashShieldHandler marks this class as crashing, or the comparison throws,
                // the pair is reported equal with 0.
                if (!CrashShieldHandler.isObjectCrashing(RecordComparator::class.java)) {
                    try {
                        // newest first; a record without time sorts last
                        return a.compareTo(b)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, RecordComparator::class.java)
                    }
                }
                return 0
            }
            4 -> {
                val a = lhs as InstrumentData
                val b = rhs as InstrumentData
                return a.compareTo(b)
            }
            5 -> {
                val a = lhs as ErrorReport
                val b = rhs as ErrorReport
                // Reports sort newest first: timestamps 100 against 200 return 1. A left report
                // with no timestamp returns -1, and a right report with none returns 1.
                val ta = a.timestamp
                if (ta != null) {
                    val ta2 = ta.toLong()
                    val tb = b.timestamp
                    sign = if (tb == null) 1 else tb.compareTo(ta2)
                }
                return sign
            }
            6 -> {
                val a = lhs as ByteArray
                val b = rhs as ByteArray
                // Shorter arrays sort first; arrays of equal length compare their first differing
                // byte as signed values, so [1, 5] against [1, 3] gives 2, and 0xFF, read as -1,
                // sorts before 0x01.
                return if (a.size == b.size) {
                    var result = 0
                    for (i in a.indices) {
                        if (a[i] != b[i]) {
                            result = a[i] - b[i]
                            break
                        }
                    }
                    result
                } else {
                    a.size - b.size
                }
            }
            7 -> {
                val a = lhs as File
                val b = rhs as File
                // The most recently modified file sorts first.
                return b.lastModified().compareTo(a.lastModified())
            }
            8 -> {
                // custom attributes of a crash report, by key (their text starts with the key)
                val n1 = lhs.toString()
                val n2 = rhs.toString()
                return n1.compareTo(n2)
            }
            9 -> {
                val a = lhs as File
                val b = rhs as File
                // Names sort in reverse lexicographic order.
                return b.name.compareTo(a.name)
            }
            else -> {
                val a = lhs as File
                val b = rhs as File
                // event files: "event" and a 10-digit counter, oldest first
                val s1 = a.name.substring(0, 15)
                val s2 = b.name.substring(0, 15)
                return s1.compareTo(s2)
            }
        }
    }
}
