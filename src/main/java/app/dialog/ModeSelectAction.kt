/*
 * Reacts to taps in ReminderSettingsDialog. Kind 0 casts the view to an ImageView and closes the
 * sheet. Kinds 1 to 5 pick the matching preset ThemeMode, and any other kind picks CUSTOM; the
 * chosen mode is applied to the sheet and an event is logged.
 */
package app.dialog

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.EventTracker
import app.core.ThemeMode
import app.text.StringCodec

class ModeSelectAction(
    private val sheet: ReminderSettingsDialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        when (kind) {
            0 -> {
                val v = view as ImageView
                sheet.dismiss()
            }

            else -> {
                val v2 = view as ConstraintLayout
                // Example: kind 3 gives ThemeMode.THIRD, while kind 6 falls through to CUSTOM.
                val theme = when (kind) {
                    1 -> ThemeMode.FIRST
                    2 -> ThemeMode.SECOND
                    3 -> ThemeMode.THIRD
                    4 -> ThemeMode.FOURTH
                    5 -> ThemeMode.FIFTH
                    else -> ThemeMode.CUSTOM
                }
                sheet.applyTheme(theme)
                EventTracker.trackAndLog(
                    sheet.activity,
                    StringCodec.decode("", "")
                )
            }
        }
    }
}
