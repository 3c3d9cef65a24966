/*
 * Responds to a tap on a recent entry by logging an event, smooth-scrolling the list sideways so
 * the tapped item ends up centred, and then opening an option dialog that asks for confirmation
 * using the entry's formatted capacity. The handler is a three-argument function that takes the
 * entry, its view and its adapter position, and showRecentDetail forwards to it. Confirming
 * dispatches through a CallbackWrapper around an ActionCallback built from the fragment and the
 * entry. Cancelling or tapping the dialog background dismisses the dialog. When the inflated
 * layout lacks an expected child, a NullPointerException naming that view's resource is thrown.
 */
package app.drink.home

import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackWrapper
import app.core.EventTracker
import app.core.WaterUtils
import app.dialog.OptionDialog
import app.billing.ActionCallback
import app.ui.DispatchLambda
import app.util.AppUtils
import app.view.ViewUtils
import ui.tip.ViewClickHandler
import brirora.waterreminder.watertrackerapp.drinkwater.model.RecentType

/**
 * Handles a tap on a recent item: scrolls the list so the tapped item moves towards the centre
 * and shows a confirmation dialog for it.
 */
class RecentItemClickHandler(
    private val fragment: DrinkHomeFragment,
) : Function3<RecentType, View, Int, Unit> {
    override fun invoke(
        recent: RecentType,
        view: View,
        index: Int
    ) {
        EventTracker.trackEvent(fragment.requireContext(), AppUtils.decodeString("", ""))

        val rv = fragment.binding.recyclerViewRecent
        val layoutManager = rv.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            try {
                val rect = Rect()
                rv.getGlobalVisibleRect(rect)
                val screenWidth = rect.right - rect.left
                val itemWidth = view.width
                // This is half of the free width beside the item: a 1080 px wide list and a 300 px
                // item give 390 px, which is the left offset that centres the item.
                val paddingPerItem = (screenWidth - itemWidth) / 2
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // getChildAt indexes attached children, not adapter positions, so the position is
                // shifted by the first visible one. A child that is not attached yields null, and
                // its use below ends in the caught NullPointerException.
                val viewAtPosition = rv.getChildAt(index - firstVisible)
                // For example, an item now at left 700 with padding 390 scrolls by 310 and comes
                // to rest at 390. An item left of centre gives a negative distance and scrolls
                // back.
                val itemLeftAfterScroll = viewAtPosition.left - paddingPerItem
                rv.smoothScrollBy(itemLeftAfterScroll, 0)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        val deleteCallback = ActionCallback(2, fragment, recent)

        val activity = fragment.activity
        // Without an attached activity, no dialog is shown and no exception is thrown.
        if (activity != null) {
            val dialogMessage = activity.getString(2131886131, WaterUtils.formatWithUnit(recent.capacity, false))
            val dialogCancelAction = activity.getString(2131886117)
            val dialogOkAction = activity.getString(2131886470)
            val confirmCallback = CallbackWrapper(deleteCallback, 20)

            val dialog = OptionDialog(activity)
            val dialogView = dialog.layoutInflater.inflate(2131558506, null, false)
            // Id of the child view that is looked up next; reported if it is missing
            var missingId = 2131362990
            val textViewCancel = ViewUtils.findChildViewById(2131362990, dialogView) as TextView?
            if (textViewCancel != null) {
                // missingId is updated before each lookup, so a failure reports the first child
                // that could not be found.
                missingId = 2131362996
                val textViewOk = ViewUtils.findChildViewById(2131362996, dialogView) as TextView?
                if (textViewOk != null) {
                    missingId = 2131363039
                    val textViewMessage = ViewUtils.findChildViewById(2131363039, dialogView) as TextView?
                    if (textViewMessage != null) {
                        // The dialog root must be a RelativeLayout. It serves as both the content
                        // view and a tap target that dismisses the dialog.
                        val relativeLayoutContainer = dialogView as RelativeLayout
                        dialog.setContentView(relativeLayoutContainer)
                        dialog.fitWindow(activity)

                        textViewMessage.text = dialogMessage
                        textViewCancel.text = dialogCancelAction
                        textViewOk.text = dialogOkAction
                        ViewClickHandler.setClickListener(textViewCancel) { dialog.dismiss() }
                        ViewClickHandler.setClickListener(textViewOk, DispatchLambda(2, confirmCallback, dialog))
                        ViewClickHandler.setClickListener(relativeLayoutContainer) { dialog.dismiss() }
                        dialog.show()
                        // Returning here skips the missing-view exception below.
                        return
                    }
                }
            }
            // Reached only when one of the three lookups returned null. The resource name of
            // missingId is appended to the exception message.
            val resourceName = dialogView.resources.getResourceName(missingId)
            throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
        }
    }

    // The recent list's adapter shows the detail of a tapped item through this handler.
    fun showRecentDetail(recent: RecentType, view: View, index: Int) = invoke(recent, view, index)
}
