/*
 * Runs UI work on the main activity, chosen by kind. Kind 0 reapplies the theme for the current
 * tab, and any other kind drives the home screen's guides. For those guides, the first fragment
 * must be a DrinkHomeFragment, whose guideHelper supplies the anchors, a listener, the root view
 * and the list. A tip dialog is built and shown first, gated and then cleared by
 * AppPreferences.showTips. A dismissable popup is then laid over the list, and its reveal is gated
 * by AppPreferences.showDrinkGuide and by recent drinks. Each preference is switched off before
 * its guide appears.
 */
package app.ui.tasks

import coroutines.launch
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import logging.AppLogger
import app.water.AppPreferences
import app.water.RecentDrinks
import ui.tip.DismissablePopupView
import ui.tip.TipLayoutListener as PopupLayoutListener
import app.reminder.PopupRevealTask
import app.drink.home.DrinkHomeFragment
import app.action.DialogAction
import callbacks.ListenerCallback
import bottomsheet.DialogConfig
import ui.dialog.WaterIntervalDialog
import layout.LayoutChangeListener
import billing.consent.ServiceHolder as LayoutListenerHolder
import app.billing.ActionCallback
import app.ui.tip.ClickListener
import app.ui.tip.GuideLayoutCallback
import app.util.AppUtils
import app.views.ViewLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.MainActivity
import java.util.Locale
import kotlin.jvm.internal.Ref

class OverlayRunnable(
    val activity: MainActivity,
    val kind: Int
) : Runnable {
    override fun run() {
        val b1 = this.activity
        // Kind 0 only reapplies the theme; every other kind runs both guide steps below.
        when (this.kind) {
            0 -> MainActivity.applyTheme(b1, b1.currentTab)

            else -> {
                // fragments must have at least one entry. When the first entry is not a
                // DrinkHomeFragment, homeFragment is null and both guide steps do nothing.
                val fragment = b1.fragments[0]
                val homeFragment = fragment as? DrinkHomeFragment

                // 1) Tip dialog, shown once while the preference is still set
                run tip@{
                    // Each missing precondition leaves the tip block early, so the popup step
                    // still runs.
                    val h = homeFragment?.guideHelper ?: return@tip
                    if (!AppPreferences.showTips) return@tip
                    val anchor = h.anchorLayout
                    if (anchor == null) {
                        AppLogger.instance.warn(AppUtils.decodeString("", ""))
                        return@tip
                    }
                    val listener = h.tipListener
                    if (listener == null) {
                        AppLogger.instance.warn(AppUtils.decodeString("", ""))
                        return@tip
                    }
                    // showTips is cleared before the layout is inflated. Even if a child lookup
                    // below fails and throws, the tip is not tried again.
                    AppPreferences.showTips = false
                    val c = h.activity
                    val heightRequester = WaterIntervalDialog(c, DialogConfig(223))
                    // The FrameLayout only serves as a parent for inflation; with attachToRoot
                    // false, the view is not added to it.
                    val view = LayoutInflater.from(c).inflate(2131558729, FrameLayout(c), false)

                    // Every required child view must exist, otherwise the missing id is reported
                    var id = 2131362278
                    if (ViewLookup.findChildViewById(id, view) as ImageView? != null) {
                        // The root of the inflated layout must be a ConstraintLayout, or this cast
                        // throws.
                        val root = view as ConstraintLayout
                        id = 2131362972
                        if (ViewLookup.findChildViewById(id, view) as TextView? != null) {
                            id = 2131362981
                            val btnMaybeLater: View? = ViewLookup.findChildViewById(id, view) as TextView?
                            if (btnMaybeLater != null) {
                                id = 2131363033
                                val titleView = ViewLookup.findChildViewById(id, view) as TextView?
                                if (titleView != null) {
                                    id = 2131363184
                                    val btnTryNow: View? = ViewLookup.findChildViewById(id, view) as ConstraintLayout?
                                    if (btnTryNow != null) {
                                        id = 2131363186
                                        if (ViewLookup.findChildViewById(id, view) as LinearLayout? != null) {
                                            id = 2131363191
                                            if (ViewLookup.findChildViewById(id, view) != null) {
                                                AppUtils.decodeString("", "")
                                                heightRequester.setContentView(root)
                                                val string = c.getString(2131886303)
                                                titleView.text = c.getString(2131886662, string.uppercase(Locale.ROOT))
                                                // Both buttons get a ClickListener on the same
                                                // dialog, told apart by the values 0 and 1.
                                                btnMaybeLater.setOnClickListener(ClickListener(heightRequester, 0))
                                                btnTryNow.setOnClickListener(ClickListener(heightRequester, 1))
                                                // The lookup runs on the dialog after
                                                // setContentView. Without this view the dialog still
                                                // shows, but its content is not synced with the
                                                // anchor's layout.
                                                val target: View? = heightRequester.findViewById(2131362686)
                                                if (target != null) {
                                                    // Keep the dialog content in sync with the anchor's layout
                                                    val callback = GuideLayoutCallback(heightRequester, target, anchor)
                                                    val ref = Ref.ObjectRef<Any?>()
                                                    // One listener instance is registered on both anchor
                                                    // and target and shares ref between calls. The
                                                    // holder keeps anchor, listener and target together
                                                    // on the dialog.
                                                    val layoutListener = LayoutChangeListener(anchor, target, ref, callback)
                                                    anchor.addOnLayoutChangeListener(layoutListener)
                                                    target.addOnLayoutChangeListener(layoutListener)
                                                    heightRequester.layoutListenerHolder =
                                                        LayoutListenerHolder(anchor, layoutListener, target, 13)
                                                }
                                                heightRequester.listenerCallback = ListenerCallback(listener, 19)
                                                heightRequester.dialogAction = DialogAction(9)
                                                heightRequester.show()
                                                // Returning here skips the throw below, which is
                                                // reached only when a required child view was
                                                // missing.
                                                return@tip
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = view.resources.getResourceName(id)
                    // The exception leaves run(), so in that case the popup step is not reached.
                    throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
                }

                // 2) Dismissable popup over the list
                val helper = homeFragment?.guideHelper
                // This step runs whether or not the tip was shown. It needs the helper, its
                // rootView and its recyclerView.
                if (helper != null) {
                    if (helper.rootView == null) {
                        AppLogger.instance.warn(AppUtils.decodeString("", ""))
                    } else {
                        val anchor = helper.recyclerView
                        if (anchor == null) {
                            AppLogger.instance.warn(AppUtils.decodeString("", ""))
                        } else {
                            // Detach a previously attached popup
                            val oldPopup = helper.listPopupView
                            // Removing the earlier popup from its parent keeps repeated runs from
                            // stacking popups over the list.
                            if (oldPopup != null && oldPopup.parent != null) {
                                (oldPopup.parent as? ViewGroup)?.removeView(oldPopup)
                            }

                            val popup = DismissablePopupView(helper.activity)
                            popup.targetView = anchor
                            popup.setOnDismissListener(ActionCallback(1, helper, popup))
                            helper.listPopupView = popup

                            // -1 is MATCH_PARENT for both width and height, so the popup covers
                            // the whole root view.
                            helper.rootView?.addView(popup, FrameLayout.LayoutParams(-1, -1))

                            val popup2 = helper.listPopupView
                            // 0 is View.VISIBLE, so the reveal is only considered while the popup
                            // is not visible.
                            if (popup2 != null && popup2.visibility != 0) {
                                // The reveal needs showDrinkGuide to be set and at least one
                                // recent drink; any other case only logs.
                                if (!AppPreferences.showDrinkGuide) {
                                    AppLogger.instance.info(AppUtils.decodeString("", ""))
                                } else if (RecentDrinks.loadRecent().isEmpty()) {
                                    AppLogger.instance.info(AppUtils.decodeString("", ""))
                                } else {
                                    AppLogger.instance.info(AppUtils.decodeString("", ""))
                                    // Clearing the preference here stops later runs from revealing
                                    // the guide again.
                                    AppPreferences.showDrinkGuide = false
                                    // 4 is View.INVISIBLE, so the popup still takes part in layout
                                    // while hidden.
                                    popup2.visibility = 4
                                    val anchorView = popup2.anchorView
                                    if (anchorView != null) {
                                        anchorView.viewTreeObserver
                                            .addOnGlobalLayoutListener(PopupLayoutListener(anchorView, popup2, 1))
                                    }
                                    // Cancelling any stored job first keeps at most one reveal job
                                    // referenced by this popup.
                                    popup2.revealJob?.cancel(null)
                                    popup2.revealJob =
                                        CoroutineScope(Dispatchers.Main).launch(block = PopupRevealTask(popup2))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
