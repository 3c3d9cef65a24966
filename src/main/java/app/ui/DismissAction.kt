/*
 * Routes a dialog dismissal to handling chosen by kind. Target must be the type that kind casts it
 * to, or dismissal throws ClassCastException. Kinds 0, 3 and 6 only run a callback: a
 * DispatchLambda, a nullable function, or a PermissionGuideDialog's onConfirm. Kinds 1, 2, 4, 5, 7
 * and 8 take the dialog's activity. When that activity has a navigation bar, they build an
 * SDK-specific insets controller on its window and hide the system bars. Kind 8 then also releases
 * a media player.
 */
package app.ui

import android.content.DialogInterface
import android.os.Build
import app.dialog.AmountPickerDialog
import app.dialog.InputDialog
import app.dialog.NumberPickerDialog
import app.dialog.PermissionGuideDialog
import app.dialog.SoundSettingsActivity
import app.dialog.TimePickerDialog
import app.dialog.WeightDialog
import kotlin.Function0 as Callback
import app.text.StringBuilderUtils
import app.insets.LegacyWindowInsets
import app.insets.WindowInsetsControllerApi30
import app.insets.WindowInsetsControllerApi35
import core.ViewWrapper as SoftKeyboardController
import app.ripple.dialog.StarRippleDialog
import com.android.waterplan.DrinkModelCenter

// Runs the dismiss handling selected by kind; most kinds restore the host activity's system bar state.
class DismissAction(
    val target: Any?,
    val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        // kind is fixed at construction; any value outside 0 to 8 falls to the else branch.
        when (kind) {
            0 -> {
                (target as DispatchLambda).invoke()
            }
            1 -> {
                val t = target as InputDialog
                val a = t.activity
                // The window is left untouched when the activity reports no navigation bar.
                if (app.core.SystemBars.hasNavigationBar(a)) {
                    val w = a.window
                    val c = StringBuilderUtils.decorView("", "", w, w)
                    val i = SoftKeyboardController(c)
                    // The controller is picked by SDK level: 35 and up uses the Api35 class, 30 to
                    // 34 the Api30 class, lower levels the legacy one. For example, SDK 33 gets
                    // WindowInsetsControllerApi30.
                    val k = Build.VERSION.SDK_INT
                    val controller = if (k >= 35) {
                        WindowInsetsControllerApi35(w, i)
                    } else if (k >= 30) {
                        WindowInsetsControllerApi30(w, i)
                    } else {
                        LegacyWindowInsets(w, i)
                    }
                    // The behavior is set before hiding so that it applies to this hide.
                    controller.setSystemBarsBehavior(2)
                    controller.hideSystemBars()
                }
            }
            2 -> {
                // Same steps as kind 1, for a NumberPickerDialog.
                val t = target as NumberPickerDialog
                val a = t.activity
                if (app.core.SystemBars.hasNavigationBar(a)) {
                    val w = a.window
                    val c = StringBuilderUtils.decorView("", "", w, w)
                    val i = SoftKeyboardController(c)
                    val k = Build.VERSION.SDK_INT
                    val controller = if (k >= 35) {
                        WindowInsetsControllerApi35(w, i)
                    } else if (k >= 30) {
                        WindowInsetsControllerApi30(w, i)
                    } else {
                        LegacyWindowInsets(w, i)
                    }
                    controller.setSystemBarsBehavior(2)
                    controller.hideSystemBars()
                }
            }
            3 -> {
                // Only this kind accepts a null target; the invocation is then skipped. A
                // non-function target still fails the cast.
                val t = target as Callback<*>?
                t?.invoke()
            }
            4 -> {
                // Same steps as kind 1, for a WeightDialog.
                val t = target as WeightDialog
                val a = t.activity
                if (app.core.SystemBars.hasNavigationBar(a)) {
                    val w = a.window
                    val c = StringBuilderUtils.decorView("", "", w, w)
                    val i = SoftKeyboardController(c)
                    val k = Build.VERSION.SDK_INT
                    val controller = if (k >= 35) {
                        WindowInsetsControllerApi35(w, i)
                    } else if (k >= 30) {
                        WindowInsetsControllerApi30(w, i)
                    } else {
                        LegacyWindowInsets(w, i)
                    }
                    controller.setSystemBarsBehavior(2)
                    controller.hideSystemBars()
                }
            }
            5 -> {
                // Same steps as kind 1, for an AmountPickerDialog.
                val t = target as AmountPickerDialog
                val a = t.activity
                if (app.core.SystemBars.hasNavigationBar(a)) {
                    val w = a.window
                    val c = StringBuilderUtils.decorView("", "", w, w)
                    val i = SoftKeyboardController(c)
                    val k = Build.VERSION.SDK_INT
                    val controller = if (k >= 35) {
                        WindowInsetsControllerApi35(w, i)
                    } else if (k >= 30) {
                        WindowInsetsControllerApi30(w, i)
                    } else {
                        LegacyWindowInsets(w, i)
                    }
                    controller.setSystemBarsBehavior(2)
                    controller.hideSystemBars()
                }
            }
            6 -> {
                // onConfirm runs on every dismissal, whatever closed the dialog.
                val t = target as PermissionGuideDialog
                t.onConfirm.invoke()
            }
            7 -> {
                // Same steps as kind 1, for a TimePickerDialog.
                val t = target as TimePickerDialog
                val a = t.activity
                if (app.core.SystemBars.hasNavigationBar(a)) {
                    val w = a.window
                    val c = StringBuilderUtils.decorView("", "", w, w)
                    val i = SoftKeyboardController(c)
                    val k = Build.VERSION.SDK_INT
                    val controller = if (k >= 35) {
                        WindowInsetsControllerApi35(w, i)
                    } else if (k >= 30) {
                        WindowInsetsControllerApi30(w, i)
                    } else {
                        LegacyWindowInsets(w, i)
                    }
                    controller.setSystemBarsBehavior(2)
                    controller.hideSystemBars()
                }
            }
            8 -> {
                // Same bar handling as kind 1, followed by a media release.
                val t = target as SoundSettingsActivity
                val a = t.activity
                if (app.core.SystemBars.hasNavigationBar(a)) {
                    val w = a.window
                    val c = StringBuilderUtils.decorView("", "", w, w)
                    val i = SoftKeyboardController(c)
                    val k = Build.VERSION.SDK_INT
                    val controller = if (k >= 35) {
                        WindowInsetsControllerApi35(w, i)
                    } else if (k >= 30) {
                        WindowInsetsControllerApi30(w, i)
                    } else {
                        LegacyWindowInsets(w, i)
                    }
                    controller.setSystemBarsBehavior(2)
                    controller.hideSystemBars()
                }
                // This sits outside the navigation-bar check, so the media player is released on
                // every dismissal of this kind.
                DrinkModelCenter.getInstance(t.getContext())
                    .reminderManager.releaseMediaPlayer()
            }
            else -> {
                // Any kind outside 0 to 8 needs a StarRippleDialog target, or this cast throws.
                val t = target as StarRippleDialog
                t.callback.javaClass
            }
        }
    }

}
