package app.reminder

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.fragment.Guide5Fragment

class ShowGuideRunnable(
    private val target: Any?,
    private val mode: Int
) : Runnable {
    override fun run() {
        val guideFragment = target as? Guide5Fragment
        when (mode) {
            // Runs the given task (posted to the main thread by NativeAdHelper.runOnMainThread).
            5 -> (target as? Runnable)?.run()

            15 -> {
                // Focuses the input field and opens the keyboard for it.
                val view = target as? View ?: return
                view.requestFocus()
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            0 -> {
                try {
                    (guideFragment?.activity as NewUserGuideActivity).handleNextClick()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                try {
                    (guideFragment?.activity as NewUserGuideActivity).handleNextClick()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
