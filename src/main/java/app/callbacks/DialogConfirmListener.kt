package app.callbacks

import android.view.View
import androidx.appcompat.widget.picker.NumberPickerView
import app.appcheck.FirebaseAppCheckImpl
import app.dialog.AmountPickerDialog
import app.dialog.WeightPicker
import app.helpers.AppHelpers
import app.picker.PickerListener
import app.util.AppUtils
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.GuideLanguageActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.LanguageSetActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import language.LanguageItem
import language.Languages

/**
 * One listener for several screens; [kind] picks the role, [target] is what it acts on.
 * - 4: a cup icon was picked in [EditCupActivity].
 * - 5: keyboard changes of the full-screen reminder (handled by the layout listener).
 * - 6: a language was picked in [GuideLanguageActivity].
 * - 7: a language was picked in [LanguageSetActivity].
 * - 8: the goal input dialog of the guide's done screen (its confirm reads [target]).
 * - 10: the decimal picker of a [WeightPicker] moved.
 * - 11: the amount picker of an [AmountPickerDialog] moved.
 * - 20: hands out the App Check token once the cached token is loaded.
 */
class DialogConfirmListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : OnItemClickListener, PickerListener, Continuation<Any?, Task<Any?>> {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            4 -> {
                val activity = target as EditCupActivity
                val icon = adapter.getItem(position) as String
                activity.cup.icon = icon
                val context = activity.applicationContext
                activity.binding.ivCup.setImageResource(
                    context.resources.getIdentifier(icon, AppUtils.decodeString("", ""), context.packageName)
                )
                adapter.notifyDataSetChanged()
            }
            6 -> {
                val activity = target as GuideLanguageActivity
                val item = adapter.getItem(position) as LanguageItem
                activity.selectedPosition = position
                activity.adapter().selectedPosition = position
                adapter.notifyDataSetChanged()
                AppHelpers.applyLanguage(activity, Languages.pendingLanguages.indexOf(item))
                Languages.currentLocale = item.locale
                activity.applyLanguageTexts()
            }
            7 -> {
                val activity = target as LanguageSetActivity
                activity.adapter.selectedIndex = position
                adapter.notifyDataSetChanged()
            }
            else -> return
        }
    }

    override fun onValueChanged(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        when (kind) {
            10 -> (target as WeightPicker).readWeight()
            11 -> {
                // The amount labels start at 1 for the first unit, at 0 for the other.
                val dialog = target as AmountPickerDialog
                dialog.couponInfo = if (dialog.selected == 0) newVal + 1 else newVal
            }
            else -> return
        }
    }

    override fun then(task: Task<Any?>): Task<Any?> {
        val appCheck = target as FirebaseAppCheckImpl
        val token = appCheck.cachedToken
        return if (token != null) {
            Tasks.forResult(token)
        } else {
            Tasks.forException(FirebaseException("No AppCheckProvider installed."))
        }
    }
}
