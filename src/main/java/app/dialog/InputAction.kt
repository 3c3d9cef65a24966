/*
 * Handles two ReminderSettingsDialog input events, chosen by kind. Kind 0 receives a focus flag:
 * gaining focus logs an event, and losing it clears the input's focus. Other kinds receive the
 * edited TextView and start ParseInputCoroutine on the activity's lifecycleScope.
 */
package app.dialog

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding2.FormBinding
import app.core.EventTracker
import app.text.StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputAction(
    private val sheet: ReminderSettingsDialog,
    private val binding: FormBinding,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val focused = value as Boolean
                if (focused) {
                    EventTracker.trackAndLog(
                        sheet.activity,
                        StringCodec.decode("", "")
                    )
                } else {
                    binding.input.clearFocus()
                }
            }

            else -> {
                val v = value as TextView
                (sheet.activity as androidx.lifecycle.LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                    // Parsing suspends while it saves on the IO dispatcher, so it runs inside this
                    // Main-dispatcher coroutine rather than inline, and it is cancelled if the
                    // activity's lifecycle ends.
                    ParseInputCoroutine(sheet, binding).parseInput()
                }
            }
        }
    }
}
