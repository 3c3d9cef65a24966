/*
 * Supplies the water setting screen's deferred actions, chosen by actionType. Type 0 builds a
 * ScopedLoader bound to the activity's lifecycle scope. Type 1 shows the cup-edit guide mask, type
 * 2 shows the edit-button tip, type 3 shows the drink guide mask, and type 4 clicks the drink
 * layout. Any other type builds a WaterSettingHelper. Type 0 and the default return the new
 * object, while types 1 to 4 work on views and return Unit. Type 3 sets type 4 as the mask's
 * action click, so tapping the guide does the same as tapping the drink layout.
 */
package app.ui.tasks

import coroutines.launch
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.billing.ProviderFunction as BeginnerAction
import app.core.EventTracker
import app.core.PresetCup
import app.core.WaterUtils
import logging.AppLogger
import app.setting.WaterSettingHelper
import strings.StringDecoder
import ui.tip.TipLayoutListener
import app.ui.tip.TipShowTask
import app.water.SessionFlags
import app.ui3.RecentDrinksQuickAdapter as ScopedLoader
import com.android.waterplan.reminder.ForegroundNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/**
 * WaterSettingActivity 的lambda实现类
 */
class WaterSettingAction(
    private val activity: WaterSettingActivity,
    private val actionType: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (actionType) {
            0 -> ScopedLoader(activity.lifecycleScope)
            1 -> {
                // 显示杯子编辑的新手引导
                val logger = AppLogger.instance
                logger.log(StringDecoder.decode("", ""))
                val cupEdit = activity.binding.maskCupEdit
                cupEdit.setOnActionClickListener(BeginnerAction(15))
                cupEdit.setOnOtherDismissListener(BeginnerAction(16))
                // A visibility of 0 is View.VISIBLE, so the guide is filled and shown only when it
                // is not already on screen.
                if (cupEdit.visibility != 0) {
                    try {
                        logger.log(StringDecoder.decode("", ""))
                        // Each preset label gets its PresetCup amount followed by the current unit
                        // label. A missing view throws from !! and ends up in the catch.
                        val view = (cupEdit.binding.content as ConstraintLayout).findViewById<View>(2131363204)!!
                        val unit = WaterUtils.unitLabel(WaterUtils.unit)
                        val firstText = view.findViewById<TextView>(2131362955)!!
                        firstText.text = WaterUtils.formatAmount(PresetCup.ONE.amount) + " " + unit
                        view.findViewById<TextView>(2131362957)!!.text = WaterUtils.formatAmount(PresetCup.TWO.amount) + " " + unit
                        view.findViewById<TextView>(2131362959)!!.text = WaterUtils.formatAmount(PresetCup.THREE.amount) + " " + unit
                        view.findViewById<TextView>(2131362960)!!.text = WaterUtils.formatAmount(PresetCup.FOUR.amount) + " " + unit
                        view.findViewById<TextView>(2131362958)!!.text = WaterUtils.formatAmount(PresetCup.FIVE.amount) + " " + unit
                        view.findViewById<TextView>(2131362967)!!.text = unit
                        view.findViewById<ConstraintLayout>(2131363171)!!.isSelected = true
                        view.findViewById<ImageView>(2131362294)!!
                            .setImageDrawable(ContextCompat.getDrawable(cupEdit.context, 2131231204))
                        firstText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                        // The mask is made visible only after every label is filled, so a failure
                        // part way never shows a half-filled guide.
                        cupEdit.visibility = 0
                        EventTracker.logEvent(cupEdit.context, StringDecoder.decode("", ""))
                        cupEdit.requestFocus()
                    } catch (e: Throwable) {
                        // On failure the mask is dismissed, and the session flag and notification
                        // refresh below are skipped.
                        AppLogger.instance.error(e, StringDecoder.decode("", ""))
                        cupEdit.dismiss()
                        return Unit
                    }
                    // Marks the guide as showing for this session and asks the foreground
                    // notification service to refresh.
                    SessionFlags.guideShowing = true
                    ForegroundNotificationService.requestUpdate(app.prefs.AppContextHolder.appContext)
                }
                Unit
            }
            2 -> {
                // 显示编辑按钮的提示
                val logger = AppLogger.instance
                logger.log(StringDecoder.decode("", ""))
                val binding = activity.binding
                val ivEdit = activity.binding.ivEdit
                val tipEdit = binding.tipEdit
                tipEdit.setTargetView(ivEdit)
                if (tipEdit.visibility != 0) {
                    logger.log(StringDecoder.decode("", ""))
                    // The tip is set to INVISIBLE (4), so it takes part in layout while hidden.
                    // After that, a global layout listener on the anchor and a TipShowTask take
                    // over.
                    tipEdit.visibility = 4
                    val anchor = tipEdit.anchorView
                    if (anchor != null) {
                        anchor.viewTreeObserver.addOnGlobalLayoutListener(TipLayoutListener(anchor, tipEdit, 4))
                    }
                    val job = tipEdit.showJob
                    // Any earlier show job is cancelled before a new one starts, so repeated calls
                    // don't leave two show tasks running on one tip.
                    job?.cancel(null)
                    // The job runs in a new main-thread scope rather than the activity's lifecycle
                    // scope. It is kept in showJob, its only handle for cancelling.
                    tipEdit.showJob = CoroutineScope(Dispatchers.Main).launch(block = TipShowTask(tipEdit, null))
                }
                Unit
            }
            3 -> {
                // 显示喝水引导
                val logger = AppLogger.instance
                logger.log(StringDecoder.decode("", ""))
                val binding = activity.binding
                val layoutDrink = activity.binding.layoutDrink
                val maskDrink = binding.maskDrink
                maskDrink.setTargetView(layoutDrink)
                maskDrink.setOnActionClickListener(WaterSettingAction(activity, 4))
                maskDrink.setOnBackPressedListener(BeginnerAction(17))
                // This uses the same hide-then-layout steps as the edit tip, but the layout
                // listener gets 0 instead of 4, and no show task is started here.
                if (maskDrink.visibility != 0) {
                    logger.log(StringDecoder.decode("", ""))
                    maskDrink.visibility = 4
                    val anchor = maskDrink.anchorView
                    if (anchor != null) {
                        anchor.viewTreeObserver.addOnGlobalLayoutListener(TipLayoutListener(anchor, maskDrink, 0))
                    }
                }
                Unit
            }
            4 -> {
                AppLogger.instance.log(StringDecoder.decode("", ""))
                // callOnClick runs the layout's attached click listener directly, without a touch
                // event.
                activity.binding.layoutDrink.callOnClick()
                Unit
            }
            else -> WaterSettingHelper(activity)
        }
    }
}
