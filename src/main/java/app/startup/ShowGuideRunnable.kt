package app.startup

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.picker.NumberPickerView
import app.dialog.DateTimePickerDialog
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.LanguageSetActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.ReminderActivity2

/**
 * One posted task for several places; [kind] picks the job, [target] is what it acts on.
 * - 0: the Flutter loader's start task ([TaskCallable]) prefetches the engine's default font manager.
 * - 1: a language was saved on [LanguageSetActivity]: the main screen starts anew in it.
 * - 2: the tab strip of [ReminderActivity2] is laid out: the chosen mode's tab is centred.
 * - 5: runs the given task (posted to the main thread by NativeAdHelper.runOnMainThread).
 * - 7: the AM/PM picker of a [DateTimePickerDialog] went to PM where today's hours end before
 *   noon: it goes back to AM.
 * - 15: focuses the input field and opens the keyboard for it.
 * Kinds 3 (SplashActivity), 6 (NativeAdHelper.dispatchToMain), 9 (UserGuideFragment2),
 * 10 (GuideFragment) and 14 (App) show no job at their call sites: they do nothing. Kind 8 (the
 * guide's plan page, Guide5Fragment) would start the page's step animation, whose progress
 * property name is a hidden text: with it empty the steps never advance and restart without end.
 */
class ShowGuideRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ((target as TaskCallable).first as LoaderState).jni.prefetchDefaultFontManager()

            1 -> {
                val activity = target as LanguageSetActivity
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                activity.finish()
            }

            2 -> (target as ReminderActivity2).updateTabViews()

            5 -> (target as Runnable).run()

            7 -> ((target as DateTimePickerDialog).binding.primaryControl as NumberPickerView).setValue(0)

            15 -> {
                // Focuses the input field and opens the keyboard for it.
                val view = target as? View ?: return
                view.requestFocus()
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
