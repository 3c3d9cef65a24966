package app.billing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.settings.ReminderCardView
import app.account.settings.SettingsFragment
import app.dialog.PermissionGuideDialog
import app.dialog.PurchaseDialog
import app.dialog.checkPurchase
import app.drink.home.DrinkHomeFragment
import app.guide.GuideState
import app.reminder.GuideOptionsFragment
import app.ui.tasks.WaterSettingAction
import app.water.RecentDrinks
import appupdate.AppUpdater
import appupdate.UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateInfo
import kotlinx.coroutines.launch
import host.ActivityHost
import ui.tip.DismissablePopupView
import ui.tip.SecondaryPopupView
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.InsightResultActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MyPolicyActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideActivity
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.WaterSettingActivity

/**
 * One callback for many small actions: a click, a dismiss or a result. [kind] picks the
 * action, [owner] (and for the three-argument form [extra]) is what it acts on. When it is
 * called with an argument, that is the clicked view or the reported result.
 */
class ActionCallback : () -> Unit, (Any?) -> Unit {
    private val kind: Int
    private val owner: Any?
    private val extra: Any?
    private val withExtra: Boolean
    private val action: (() -> Unit)?

    constructor(owner: Any?, kind: Int) {
        this.owner = owner
        this.kind = kind
        this.extra = null
        this.withExtra = false
        this.action = null
    }

    constructor(kind: Int, owner: Any?, extra: Any?) {
        this.owner = owner
        this.kind = kind
        this.extra = extra
        this.withExtra = true
        this.action = null
    }

    constructor(action: () -> Unit) {
        this.owner = null
        this.kind = -1
        this.extra = null
        this.withExtra = false
        this.action = action
    }

    override fun invoke() {
        run(null)
    }

    override fun invoke(arg: Any?) {
        run(arg)
    }

    private fun run(arg: Any?) {
        action?.let {
            it()
            return
        }
        if (withExtra) {
            when (kind) {
                // The guide popup was dismissed: take it off the screen and forget it
                1 -> {
                    val helper = owner as GuideState
                    val popup = extra as DismissablePopupView
                    (popup.parent as? ViewGroup)?.removeView(popup)
                    if (helper.listPopupView === popup) helper.listPopupView = null
                }
                // Delete confirmed: drop the recent drink and refresh the home list
                else -> {
                    val fragment = owner as DrinkHomeFragment
                    val recent = extra as RecentType
                    val entries = RecentDrinks.loadRecent().toMutableList()
                    entries.removeAll { it.capacity == recent.capacity && it.drinksId == recent.drinksId }
                    RecentDrinks.saveRecent(entries)
                    val adapter = fragment.recentAdapter
                    adapter.items.clear()
                    adapter.items.addAll(RecentDrinks.loadRecent())
                    adapter.notifyDataSetChanged()
                }
            }
            return
        }
        when (val target = owner) {
            // The guide steps of the water setting screen
            is WaterSettingActivity -> WaterSettingAction(target, kind).invoke()
            is DismissablePopupView -> target.hide()
            is SecondaryPopupView -> target.hide()
            is GuideOptionsFragment -> (target.activity as? NewUserGuideActivity)?.handleNextClick()
            // Notification permission answered: the guide goes on either way
            is NewUserGuideActivity -> target.goToNextStep()
            is MyPolicyActivity -> target.finish()
            // Backup check answered: a connected device may clear the settings
            is SettingsFragment -> if (arg == true) target.clearSettings()
            is ReminderCardView -> {
                val host = target.activity as? ActivityHost
                if (host != null) PermissionGuideDialog(host) { }.show()
            }
            // An update was found: kept until the main screen asks for the upgrade
            is MainActivity -> AppUpdater.updateListener = UpdateInfo(arg as AppUpdateInfo)
            // "Learn more" of an insight card: the result page of the same insight
            is View -> {
                val activity = target.context as? Activity
                if (activity != null) {
                    val intent = Intent(activity, InsightResultActivity::class.java)
                    activity.intent.extras?.let { intent.putExtras(it) }
                    activity.startActivity(intent)
                }
            }
            // The purchase dialog's remove-ads button (9) goes on to the purchase; other dialog
            // clicks and the end of the dialog's wait close the dialog
            is Dialog -> if (kind == 9) {
                val dialog = target as PurchaseDialog
                (dialog.activity as LifecycleOwner).lifecycleScope.launch { dialog.checkPurchase() }
            } else if (target.isShowing) target.dismiss()
        }
    }
}
