package app.analytics3

import android.content.Context
import app.prefs.AppContextHolder
import kotlin.random.Random

/**
 * The test group of this install (0 or 1), drawn once at random and kept in preferences. The
 * ad unit ids are picked by group, and the group goes into the device info that is reported.
 */
object ListUtils {
    private const val PREFS = "ab_test_group"
    private const val KEY = "group"

    @Volatile
    private var group: Int = -1

    @JvmStatic
    @Synchronized
    fun currentValue(): Int {
        if (group < 0) {
            val prefs = AppContextHolder.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            var stored = prefs.getInt(KEY, -1)
            if (stored < 0) {
                stored = Random.nextInt(2)
                prefs.edit().putInt(KEY, stored).apply()
            }
            group = stored
        }
        return group
    }

    /** Whether this install is in the test group. */
    @JvmStatic
    fun isEnabled(): Boolean = currentValue() == 1
}
