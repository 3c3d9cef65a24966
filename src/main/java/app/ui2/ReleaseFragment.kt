/*
 * Lays out the same optional red label as DebugFragment and sends its request on view creation,
 * differing only in passing UnitSupplier.UNIT_INSTANCE, whose invoke also does nothing.
 */
package app.ui2

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsHelper
import app.util.AppUtils

class ReleaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = FrameLayout(requireContext())
        // -1 by -1 is MATCH_PARENT on both axes, so the frame fills the container.
        layout.layoutParams = FrameLayout.LayoutParams(-1, -1)

        val buildInfo = AnalyticsHelper.buildInfo
        // A release build returns the empty frame, keeping the layout size without any text.
        if (buildInfo == null || !buildInfo.isPublishRelease()) {
            val debugTextView = TextView(requireContext())

            debugTextView.text = debugTextView.text
            debugTextView.setTextColor(0xFFFF0000.toInt())
            debugTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            debugTextView.gravity = Gravity.CENTER

            val textParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Gravity on the params centers the wrap-content label in the frame; the view's own
            // gravity centers the text inside it.
            textParams.gravity = Gravity.CENTER

            debugTextView.text =  AppUtils.decodeString("", "")

            debugTextView.setLayoutParams(textParams)

            layout.addView(debugTextView)

        }
        return layout
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        AnalyticsHelper.sender?.request(AppUtils.decodeString("", ""), false, UnitSupplier.UNIT_INSTANCE);
    }
}
