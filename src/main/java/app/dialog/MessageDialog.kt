/*
 * Builds a full-screen message dialog from one of two layouts and calls fitWindow with the
 * activity. The one-argument form shows a plain layout and is not cancelable. The four-argument
 * form wires confirm and cancel to DialogClickHandler, so each runs its own callback and then
 * dismisses, and sends taps on the root to ActionCallback.
 */
package app.dialog

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import app.billing.ActionCallback
import app.click.setClickAction as onClick
import app.views.ViewFinder

class MessageDialog : FullScreenDialog {
    constructor(activity: Activity) : super(activity) {
        val inflate = layoutInflater.inflate(2131558527, null, false)
            ?: throw NullPointerException(strings.StringDecoder.decode("", ""))
        val root = inflate as RelativeLayout
        setContentView(root)
        fitWindow(activity)
        setCancelable(false)
    }
    /**
     * This form leaves cancelability at the dialog default.
     */
    constructor(activity: Activity, designType: Boolean, confirm: () -> Unit, cancel: () -> Unit) : super(activity) {
        val inflate = layoutInflater.inflate(2131558526, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException(strings.StringDecoder.decode("", "") + inflate.resources.getResourceName(id))

        val title = ViewFinder.findChildView(2131362953, inflate) as TextView? ?: missingView(2131362953)
        val confirmView = ViewFinder.findChildView(2131362990, inflate) as TextView? ?: missingView(2131362990)
        val cancelView = ViewFinder.findChildView(2131362996, inflate) as TextView? ?: missingView(2131362996)
        ViewFinder.findChildView(2131363039, inflate) as TextView? ?: missingView(2131363039)
        val root = inflate as RelativeLayout
        setContentView(root)
        fitWindow(activity)
        confirmView.onClick(DialogClickHandler(confirm, this, 0))
        cancelView.onClick(DialogClickHandler(cancel, this, 1))
        root.onClick(ActionCallback(this, 10))
        // designType true picks one title string resource, false the other.
        title.text = activity.getString(if (designType) 2131886689 else 2131886268)
    }
}
