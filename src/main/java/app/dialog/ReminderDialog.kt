/*
 * Full-screen prompt dialog built from a fixed layout. Construction inflates it, requires six
 * child views, wraps them with the root in a PromptWithListBinding and shows the root. The show
 * methods fill the headline, message and footer from string resources once the dialog has been
 * constructed. Clicks on the root or on the first text view go to a DismissOnClickFunction, and
 * the callback passed in is handed to a DismissListener registered for dismissal.
 */
package app.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding2.PromptWithListBinding
import app.click.setClickAction as setOnClickCallback
import app.listeners.DismissListener
import app.util.AppUtils
import app.views.ViewFinder
import com.airbnb.lottie.LottieAnimationView

class ReminderDialog(@JvmField val activity2: Activity, callback: () -> Unit) :
    FullScreenDialog(activity2) {

    @JvmField
    val binding: PromptWithListBinding

    fun showHeadline() {
        (binding.headline as TextView).setText(activity2.getString(2131886385))
    }

    fun showMessage(i: Int) {
        // i is a string resource id, resolved through the activity.
        binding.message.setText(activity2.getString(i))
    }

    fun showFooter() {
        (binding.footer as TextView).setText(activity2.getString(2131886252))
    }


    init {
        val view = layoutInflater.inflate(2131558513, null, false)
        // Fails with the resource name of the first required view that is missing
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(AppUtils.decodeString("", "") + resourceName)
        }
        val view1 = ViewFinder.findChild(2131361973, view) as TextView? ?: missingView(2131361973)
        val view2 = ViewFinder.findChild(2131362308, view) as ImageView? ?: missingView(2131362308)
        val view3 = ViewFinder.findChild(2131362451, view) as LottieAnimationView? ?: missingView(2131362451)
        val view4 = ViewFinder.findChild(2131362452, view) as LottieAnimationView? ?: missingView(2131362452)
        // The root is passed to the binding twice, once as its root and once as a content slot.
        val layout = view as RelativeLayout
        val view5 = ViewFinder.findChild(2131362953, view) as TextView? ?: missingView(2131362953)
        val view6 = ViewFinder.findChild(2131363039, view) as TextView? ?: missingView(2131363039)
        binding = PromptWithListBinding(layout, view1, view2, view3, view4, layout, view5, view6)
        setContentView(layout)
        fitWindow(activity2)
        layout.setOnClickCallback(DismissOnClickFunction(this, 0))
        view1.setOnClickCallback(DismissOnClickFunction(this, 1))
        setOnDismissListener(DismissListener(callback, 3))
    }
}
