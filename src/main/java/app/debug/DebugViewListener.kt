package app.debug

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity
import kotlin.jvm.internal.Ref

/**
 * Debug rows that step through states on each click, kept in [state]:
 * the status row (mode 0) hides and shows the system bars in turn; the cycle row (mode 1) steps
 * through the night modes (follow system, light, dark).
 */
class DebugViewListener private constructor(
    private val activity: DebugActivity,
    private val state: Ref.IntRef,
    private val mode: Int
) : View.OnClickListener {

    constructor(activity: DebugActivity, state: Ref.IntRef) : this(activity, state, 0)

    constructor(state: Ref.IntRef, activity: DebugActivity) : this(activity, state, 1)

    override fun onClick(v: View) {
        if (mode == 0) {
            val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            if (state.element % 2 == 0) {
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.systemBars())
            } else {
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
            state.element = (state.element + 1) % 2
        } else {
            state.element = (state.element + 1) % NIGHT_MODES.size
            AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[state.element])
            activity.showMessage(state.element.toString())
        }
    }

    companion object {
        private val NIGHT_MODES = intArrayOf(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES
        )
    }
}
