package dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.dialog.ReminderDialog

/**
 * The reminder prompt that the main screen shows once, on its first start: [callback] hears
 * whether it was shown (true, once the user has closed it) or not due (false).
 * [owner] is the screen whose lifecycle runs the prompt's task.
 */
class StartupDialog(
    val activity: Activity,
    val callback: (Boolean) -> Unit,
) {
    val owner: LifecycleOwner = activity as LifecycleOwner

    private val prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Whether the prompt is still due: not yet shown and the screen alive. */
    fun isDue(): Boolean =
        !prefs.getBoolean(KEY_SHOWN, false) && !activity.isFinishing && !activity.isDestroyed

    /** Shows the prompt and marks it shown; [onClosed] runs when the user has closed it. */
    fun show(onClosed: () -> Unit) {
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
        val dialog = ReminderDialog(activity, onClosed)
        dialog.showHeadline()
        dialog.showFooter()
        dialog.show()
    }

    private companion object {
        const val PREFS_NAME = "startup_dialog"
        const val KEY_SHOWN = "shown"
    }
}
