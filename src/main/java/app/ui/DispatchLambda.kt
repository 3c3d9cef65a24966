/*
 * Bundles many small callbacks into one class. invoke() picks a branch by caseIndex, casts target
 * to the type that branch expects, and then either runs an action on it or builds and returns an
 * object from it, such as an adapter, a view binding, a dialog, an animator or a list. The same
 * instance can also act as a click handler through invoke(view), which closes an optional dialog
 * and then runs target as a no-argument function. Every branch casts target without checking, so a
 * target of the wrong type throws ClassCastException. Results come back as Any?, and callers cast
 * them to what their case produces.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.action.PendingAction
import app.binding2.InsightBinding
import app.binding2.RecyclerBinding
import app.binding2.ReminderBinding
import app.billing.ActionCallback
import app.billing.ProviderFunction as IndexedAction
import source.ValueSource
import app.dialog.LoadingDialog
import app.dialog.PurchaseDialog
import app.dialog.SoundListAdapter
import app.dialog.SoundSettingsActivity
import app.drink.home.HomeFactory
import app.handler.MixedTaskHandler
import logging.AppLogger
import app.main.ContentPage
import app.main.DialogResultListener
import app.reminder.BasePickerFragment
import app.reminder.DrinkingTabFragment
import app.reminder.GuideFragment
import app.reminder.ReminderSettingsFragment
import app.reminder.ReminderSettingsFragment2
import app.ui.tasks.IconPickerAdapter
import app.ui.tasks.LanguageAdapter
import app.ui3.FragmentPageAdapter
import app.util.AppUtils
import app.water.SessionFlags
import com.android.waterplan.DrinkModelCenter
import com.android.waterplan.data.SoundEffect
import com.android.waterplan.reminder.ForegroundNotificationService
import kotlinx.coroutines.CompletableDeferred
import ui.tip.ViewClickHandler
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.FeedbackActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightDetailActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.LanguageSetActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.ReminderTimeView

/**
 * target is the object a branch works on and caseIndex selects the branch. Both are fixed at
 * construction, so an instance repeats the same action on every call.
 */
class DispatchLambda(val target: Any?, val caseIndex: Int) : () -> Any?, (android.view.View) -> Any? {
    /**
     * Only the secondary constructor sets this; otherwise it stays null and invoke(view) dismisses
     * nothing.
     */
    private var dialog: android.app.Dialog? = null

    /** A confirm button: [kind] 2 closes [dialog] and then runs [callback]. */
    constructor(kind: Int, callback: () -> Any?, dialog: android.app.Dialog) : this(callback, -kind) {
        // The callback becomes target and caseIndex becomes -kind. For example, kind 2 gives -2,
        // which none of the numbered branches of invoke() match.
        this.dialog = dialog
    }

    /**
     * The dialog is dismissed before the callback runs, so it is already closed even if the
     * callback opens another dialog or throws.
     */
    override fun invoke(view: android.view.View): Any? {
        dialog?.dismiss()
        @Suppress("UNCHECKED_CAST")
        return (target as () -> Any?).invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each numbered branch returns or throws on its own; only a caseIndex outside 0..21
        // reaches the ValueSource load at the end.
        when (caseIndex) {
            0 -> {
                val owner = target as CompletableDeferred<Boolean>

                // Completes the deferred only while it is still pending. A deferred that is
                // already completed or cancelled is left unchanged, so repeated calls have no
                // effect.
                if (owner.isActive) {
                    owner.complete(true)
                }
                return Unit
            }

            1 -> return IconPickerAdapter(target as EditCupActivity)
            2 -> {
                // Action index 3 is handed, together with the dialog, to the handler of the second
                // text view.
                val feedValue = IndexedAction(3)
                val activity = target as FeedbackActivity
                val dialog = LoadingDialog(activity)
                // Inflating with a null parent and attachToRoot false returns the root unattached,
                // so it can become the dialog's content.
                val view = dialog.layoutInflater.inflate(2131558519, null, false)
                // Binds the dialog views by hand; reports the first id that is missing
                var missingId = 2131362014
                val dialogTileText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362014) as TextView?
                if (dialogTileText != null) {
                    missingId = 2131362039
                    val dialogText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362039) as TextView?
                    if (dialogText != null) {
                        val layout = view as FrameLayout
                        dialog.setContentView(layout)
                        // The title text gets an ActionCallback built with this dialog and the
                        // value 8.
                        app.click.ClickHelper.bindClick(dialogTileText, ActionCallback(dialog, 8))
                        app.click.ClickHelper.bindClick(dialogText, ViewClickHandler(3, feedValue, dialog))
                        return dialog
                    }
                }
                // missingId holds the last id that was looked up. For example, if the first text
                // is found but the second is not, it holds the second id, and that id's resource
                // name is appended to the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
            }

            // Animates the named float property of blinkView from 1 to 0 and back to 1 over 2000
            // ms. A repeat count of -1 is ValueAnimator.INFINITE, so it loops until cancelled. The
            // animator is returned without being started.
            3 -> return ObjectAnimator.ofFloat(
                (target as InsightDetailActivity).binding.blinkView,
                AppUtils.decodeString("", ""),
                1.0f,
                0.0f,
                1.0f
            )
                .setDuration(2000)
                .also { duration: ObjectAnimator ->
                    duration.setRepeatCount(-1)
                }

            // The adapter reads the activity's own languageList.
            4 -> return LanguageAdapter(
                (target as LanguageSetActivity),
                target.languageList
            )

            5 -> {
                val activity = target as NewUserGuideActivity
                val supportFragmentManager = activity.supportFragmentManager
                val size = activity.pageFragments.size
                // Reuses pages the fragment manager still holds
                for (i in 0 until size) {
                    // The tag is the prefix, the pager id, ":" and the index; for example, pager
                    // id 5 and index 2 give the prefix followed by "5:2".
                    val tag = AppUtils.decodeString("", "") + activity.binding.viewPager.id + ":" + i
                    val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                    if (fragment != null) {
                        activity.pageFragments[i] = fragment as BasePickerFragment
                    }
                }
                return FragmentPageAdapter(supportFragmentManager, activity.pageFragments)
            }

            // Builds seven labels for indices 0 to 6, each made of "0", the index and the suffix;
            // for example, index 3 gives "03" followed by the suffix.
            6 -> return Array<String?>(7) { i: Int -> "0" + i + AppUtils.decodeString("", "") }
            7 -> {
                ((target as PurchaseDialog).dialogListener as DialogResultListener)
                    .onResult(true)
                return Unit
            }

            8 -> {
                val dialog = target as SoundSettingsActivity
                // The adapter gets a mutable list of the sound names, read through the activity's
                // mActivity.
                return SoundListAdapter(
                    dialog,
                    SoundEffect.names(dialog.mActivity).toMutableList()
                )
            }

            9 -> {
                val list = ArrayList<String>()
                val fragment = target as GuideFragment
                // The list follows the order of these calls, not the numeric order of the ids.
                list.add(fragment.getString(2131886655))
                list.add(fragment.getString(2131886657))
                list.add(fragment.getString(2131886656))
                return list
            }

            10 -> {
                // requireView throws IllegalStateException when the fragment has no view, so this
                // case only works while the fragment's view exists.
                val view = (target as DrinkingTabFragment).requireView()
                // Uses the same missingId pattern as the dialog case: each successful lookup moves
                // missingId on to the next id.
                var missingId = 2131362654
                val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362654) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131363039
                    val titleText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363039) as TextView?
                    if (titleText != null) {
                        val layout = view as ConstraintLayout
                        return RecyclerBinding(layout, recyclerView, titleText)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
            }

            11 -> {
                val view = (target as ReminderSettingsFragment).requireView()
                var missingId = 2131361945
                val firstView: android.view.View? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131361945)
                if (firstView != null) {
                    missingId = 2131362225
                    // The guideline here and the last text view are only checked for existence;
                    // InsightBinding does not receive them.
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362225) as Guideline?) != null) {
                        missingId = 2131362263
                        val firstText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362263) as TextView?
                        if (firstText != null) {
                            missingId = 2131362264
                            val secondView: android.view.View? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362264)
                            if (secondView != null) {
                                missingId = 2131362498
                                val secondText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362498) as TextView?
                                if (secondText != null) {
                                    missingId = 2131362780
                                    val thirdText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362780) as TextView?
                                    if (thirdText != null) {
                                        missingId = 2131362781
                                        val fourthText = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362781) as TextView?
                                        if (fourthText != null) {
                                            missingId = 2131363138
                                            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363138) as TextView?) != null) {
                                                // The root must be a LinearLayout, or this cast
                                                // throws.
                                                val layout = view as LinearLayout
                                                return InsightBinding(
                                                    layout, firstView, firstText, secondView,
                                                    secondText, thirdText, fourthText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
            }

            12 -> {
                val view = (target as ReminderSettingsFragment2).requireView()
                var missingId = 2131361919
                // Eight ReminderTimeView lookups run in a fixed order, and the first one that
                // comes back missing names the error.
                val firstTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131361919) as ReminderTimeView?
                if (firstTimeView != null) {
                    missingId = 2131361946
                    val secondTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131361946) as ReminderTimeView?
                    if (secondTimeView != null) {
                        missingId = 2131361966
                        val thirdTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131361966) as ReminderTimeView?
                        if (thirdTimeView != null) {
                            missingId = 2131361967
                            val fourthTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131361967) as ReminderTimeView?
                            if (fourthTimeView != null) {
                                missingId = 2131362133
                                val fifthTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362133) as ReminderTimeView?
                                if (fifthTimeView != null) {
                                    missingId = 2131362134
                                    val sixthTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362134) as ReminderTimeView?
                                    if (sixthTimeView != null) {
                                        missingId = 2131362457
                                        val seventhTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362457) as ReminderTimeView?
                                        if (seventhTimeView != null) {
                                            missingId = 2131362458
                                            val eighthTimeView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362458) as ReminderTimeView?
                                            if (eighthTimeView != null) {
                                                // The root must be a ConstraintLayout for the
                                                // binding to be built.
                                                val layout = view as ConstraintLayout
                                                return ReminderBinding(
                                                    layout, firstTimeView, secondTimeView, thirdTimeView,
                                                    fourthTimeView, fifthTimeView, sixthTimeView,
                                                    seventhTimeView, eighthTimeView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
            }

            // Returns whatever the host's createContent() produces; the host must be a
            // ContentPage.
            13 -> return ((target as MixedTaskHandler).host as ContentPage).createContent()
            14 -> {
                (target as BroadcastReceiver.PendingResult).finish()
                return Unit
            }

            15 -> {
                (target as ComponentActivity).reportFullyDrawn()
                return null
            }

            // viewModelScope belongs to the ViewModel and is cancelled when the ViewModel is
            // cleared.
            16 -> return (target as ViewModel).viewModelScope
            17 -> return ForegroundNotificationService.createLazyValue(
                (target as ForegroundNotificationService)
            )

            18 -> {
                val owner = target as androidx.savedstate.SavedStateRegistryOwner
                // A new controller is created and attached to the owner's lifecycle, but it is not
                // returned or stored here.
                androidx.savedstate.SavedStateRegistryController.create(owner).performAttach()
                return Unit
            }

            19 -> {
                AppLogger.log(AppUtils.decodeString("", ""))
                // The flag is set before the factory runs, so it is already true during the
                // factory call.
                SessionFlags.triggered = true
                (target as HomeFactory).invoke()
                return Unit
            }

            20 -> {
                (target as PendingAction).invoke()
                return Unit
            }

            // Returns what createReminderManager builds from the given DrinkModelCenter.
            21 -> return DrinkModelCenter.createReminderManager((target as DrinkModelCenter))
        }
        // Fallback for every other caseIndex, including the negative values set by the secondary
        // constructor.
        return (target as ValueSource).load()
    }
}
