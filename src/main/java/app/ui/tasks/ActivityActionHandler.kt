/*
 * Dispatches on caseId: cases 0 and 1 cap an amount on a settings activity at the clicked value,
 * store the first argument in UserPrefs.selectedValue and redraw; case 2 restarts record loading
 * on the drinking-record view model; any other id finds the nearest delimiter in a character
 * sequence.
 */
package app.ui.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import prefs.UserPrefs
import records.LoadRecordsTask
import strings.StringDecoder
import util.Analytics
import brirora.waterreminder.watertrackerapp.drinkwater.feature.drinkingRecord.ui.DrinkingRecordActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FullNotificationActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

public class ActivityActionHandler(public val target: Any, public val caseId: Int) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> {
            val delayMs = p1 as Int
            val clickedId = p2 as Long
            val p = target as FullNotificationActivity
            p.onSettingChanged()
            // Caps the current amount at the clicked value instead of replacing it: with
            // drinkAmount 500 and clickedId 300 it becomes 300, while with clickedId 800 it stays
            // 500.
            if (p.drinkAmount > clickedId) {
                p.drinkAmount = clickedId
            }
            UserPrefs.selectedValue = delayMs
            p.updateViews()
            Unit
        }

        1 -> {
            val delayMs = p1 as Int
            val clickedId = p2 as Long
            val p = target as WaterSettingActivity
            p.onSettingChanged()
            if (p.capacity > clickedId) {
                p.capacity = clickedId
            }
            UserPrefs.selectedValue = delayMs
            p.updateViews()
            Analytics.logEvent(p, StringDecoder.decode("", ""))
            Unit
        }

        2 -> {
            val itemCount = p1 as Int
            val changedPos = p2 as Int
            val p = target as DrinkingRecordActivity
            val drinkingRecordViewModel = p.viewModel
            val jobRef = drinkingRecordViewModel.loadJob
            // Cancelling the previous load before storing the new job tells the load for an older
            // item count and position to stop before the newer one starts.
            jobRef?.cancel(null)
            drinkingRecordViewModel.loadJob = drinkingRecordViewModel.viewModelScope.launch(
                kotlinx.coroutines.Dispatchers.IO,
                block = LoadRecordsTask(
                    itemCount,
                    changedPos,
                    drinkingRecordViewModel,
                    null
                )
            )
            Unit
        }

        else -> {
            // Finds the first delimiter at or after the start index and yields its index and length
            val charSequence = p1 as CharSequence
            val i = p2 as Int
            @Suppress("UNCHECKED_CAST")
            val p = target as List<String>
            // One delimiter needs only indexOf, giving null when it does not occur at or after i.
            val match: Pair<Int, String>? = if (p.size == 1) {
                val delimiter = p.single()
                val index = charSequence.indexOf(delimiter, i)
                if (index >= 0) {
                    Pair(index, delimiter)
                } else {
                    null
                }
            } else {
                // The range includes the length, and a negative start is clamped to 0.
                val indices = i.coerceAtLeast(0)..charSequence.length
                var found: Pair<Int, String>? = null
                if (charSequence is String) {
                    for (index in indices) {
                        // Matching is case-sensitive and the first delimiter in list order that
                        // fits wins: for text "xab" with delimiters ["a", "ab"], index 1 yields
                        // "a", not "ab".
                        val delimiter = p.firstOrNull { it.regionMatches(0, charSequence, index, it.length, false) }
                        if (delimiter != null) {
                            found = Pair(index, delimiter)
                            break
                        }
                    }
                } else {
                    for (index in indices) {
                        val delimiter = p.firstOrNull { it.regionMatches(0, charSequence, index, it.length, false) }
                        if (delimiter != null) {
                            found = Pair(index, delimiter)
                            break
                        }
                    }
                }
                found
            }
            // Only the length of the matched delimiter is returned: "a,b" with [","] from 0 gives
            // (1, 1), and no match gives null.
            match?.let { Pair(it.first, it.second.length) }
        }
    }
}
