package app.config

import android.content.SharedPreferences
import java.util.Date

/** The config client's bookkeeping (fetch status, backoff), kept in [preferences]. */
class ConfigMetadata(val preferences: SharedPreferences) {
    /** Guards every write of [preferences]. */
    val lock = Any()

    /** Stores how many real-time streams failed in a row and until when no new one may start. */
    fun setBackoff(numFailedStreams: Int, backoffEnd: Date) {
        synchronized(lock) {
            preferences.edit()
                .putInt(NUM_FAILED_STREAMS, numFailedStreams)
                .putLong(BACKOFF_END, backoffEnd.time)
                .apply()
        }
    }

    companion object {
        private const val NUM_FAILED_STREAMS = "num_failed_realtime_streams"
        private const val BACKOFF_END = "realtime_backoff_end_time_in_millis"

        /** The backoff end that means: no backoff. */
        @JvmField
        val NO_BACKOFF = Date(-1L)
    }
}
