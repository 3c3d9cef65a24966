/*
 * A single click callback whose kind picks one of eight actions. The owner and target are cast to
 * the type that kind needs each time it is invoked. arg is the clicked view and is cast as well. A
 * constructor call whose types do not match its kind compiles, but it throws ClassCastException on
 * the first click.
 */
package ui.tip

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.action.DialogAction
import app.binding2.DebugAddDrinkBinding
import app.binding2.DialogBinding
import app.binding.ActivityStateChecker
import app.billing.ProviderFunction
import app.coroutine.ApplicationScope
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import app.core.EventTracker
import app.dialog.TimePickerDialog as ActivityDestroyedWorker
import app.dialog.LoadingDialog
import app.dialog.MessageDialog
import app.dialog.OptionDialog
import app.dialog.SaveSoundSettingsCoroutine
import app.dialog.SoundSettingsActivity as SoundPickerDialog
import app.handler.MixedTaskHandler
import app.ui.DispatchLambda
import app.util.AppUtils
import kotlin.jvm.internal.Ref
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetGuideActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetHomeScreenActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.widget.WidgetTutorialActivity
import android.content.Intent

class ViewClickHandler(
    private val kind: Int,
    private val owner: Any,
    private val target: Any
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The cast checks the clicked view type even though the view itself is unused.
                val view = arg as LinearLayout
                val eventValue = AppUtils.decodeString("", "")
                EventTracker.storeEvent(owner as Context,
                    AppUtils.decodeString("", ""), eventValue)
                (target as DismissablePopupView).hide()
            }
            1 -> {
                val view = arg as LinearLayout
                val eventValue = AppUtils.decodeString("", "")
                EventTracker.storeEvent(owner as Context,
                    AppUtils.decodeString("", ""), eventValue)
                (target as SecondaryPopupView).hide()
            }
            2 -> {
                val view = arg as TextView
                (owner as DispatchLambda).invoke()
                (target as OptionDialog).dismiss()
            }
            3 -> {
                val view = arg as TextView
                (owner as ProviderFunction).invoke()
                (target as LoadingDialog).dismiss()
            }
            4 -> {
                val view = arg as TextView
                // The save runs on Dispatchers.IO, and the click returns without waiting for it.
                CoroutineLauncher.launch(
                    ApplicationScope,
                    Dispatchers.IO,
                    SaveSoundSettingsCoroutine(
                        owner as DialogBinding,
                        target as SoundPickerDialog,
                        null
                    ),
                    2
                )
            }
            5 -> {
                val view = arg as TextView
                val activity = owner as WidgetGuideActivity
                // needsWidgetGuide decides whether the next screen is the home-screen widget
                // activity or the tutorial.
                if (ActivityStateChecker.needsWidgetGuide(activity)) {
                    activity.startActivity(Intent(activity, WidgetHomeScreenActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, WidgetTutorialActivity::class.java))
                }
                EventTracker.trackView(target as WidgetGuideActivity,
                    AppUtils.decodeString("",
                    ""))
                (target as WidgetGuideActivity).finish()
            }
            6 -> {
                val container = arg as LinearLayout
                val flag = owner as Ref.BooleanRef
                // XOR with true flips the shared flag, so false becomes true and true becomes
                // false; the dialog shows the new value.
                flag.element = flag.element xor true
                val activity = target as DebugActivity
                MessageDialog(activity,
                    flag.element,
                    DialogAction(7),
                    DialogAction(7)).show()
            }
            else -> {
                // The else branch catches every kind other than 0 to 6, and in that branch arg
                // must be a Button.
                val btn = arg as Button
                val activity = owner as DebugAddDrinkActivity
                // The picker is seeded with the two parts of the activity's time pair.
                val dialog = ActivityDestroyedWorker(
                    activity,
                    activity.time.first,
                    activity.time.second
                )
                dialog.setTitleText(AppUtils.decodeString("", ""))
                // The picker's result goes to MixedTaskHandler kind 13 along with the activity and
                // its binding.
                dialog.listener = MixedTaskHandler(13, activity, target as DebugAddDrinkBinding)
                dialog.show()
            }
        }
    }

    companion object {
        // Runs [action] on taps of [view], ignoring a second tap that comes too soon.
        @JvmStatic
        fun setClickListener(view: android.view.View, action: (android.view.View) -> Any?) =
            app.click.ClickHelper.bindClick(view, action)
    }
}
