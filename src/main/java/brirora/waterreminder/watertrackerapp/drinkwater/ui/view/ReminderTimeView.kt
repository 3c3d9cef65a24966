/*
 * Builds a settings row with a title, a time label, a divider, an extra line and an on/off switch,
 * inflated from a layout and held in a SettingsBinding. Styled attributes give the title, whether
 * the extra line shows and the initial switch state. The divider and time label are shown only
 * while the switch is on. handleRowClick either opens a time picker seeded with the stored time,
 * or the clock time when none is stored, or turns the switch on.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.bridge.TimeSetCallback
import app.callbacks2.ClickHandler
import app.core.EventTracker
import app.core.WaterTimeFormatter
import app.dialog.TimePickerDialog
import app.helpers.AppHelpers
import app.reminder2.StyleableIds
import app.ui.tasks.ReminderToggleListener
import app.util.AppUtils
import app.views.ViewLookup
import app.wave.RowClickListener
import app.wave.TimeChangeListener
import app.water.WaterHelper
import app.binding2.SettingsBinding

class ReminderTimeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val binding: SettingsBinding

    /**
     * Null until setTimePair is called; getTimePair then falls back to the clock.
     */
    private var timePair: Pair<Int, Int>? = null
    private var contentText: String = ""
    private var showSecondaryRow: Boolean = true
    private var switchChecked: Boolean = true
    private var changeListener: TimeChangeListener? = null
    /**
     * Set by setOnClickListener; while true, a row click with the switch on opens no time picker.
     */
    private var hasClickListener: Boolean = false

    init {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(2131558619, this, false)
        addView(view)
        // Each required child is looked up by id, and a missing one throws a NullPointerException
        // naming that resource.
        val timeText = ViewLookup.findChildView(2131362090, view) as TextView?
            ?: throw missingViewError(view, 2131362090)
        val lineView = ViewLookup.findChildView(2131362390, view)
            ?: throw missingViewError(view, 2131362390)
        val dividerView = ViewLookup.findChildView(2131362391, view)
            ?: throw missingViewError(view, 2131362391)
        val switchView = ViewLookup.findChildView(2131362838, view) as SwitchCompat?
            ?: throw missingViewError(view, 2131362838)
        val titleText = ViewLookup.findChildView(2131362900, view) as TextView?
            ?: throw missingViewError(view, 2131362900)
        val layout = view as ConstraintLayout
        binding = SettingsBinding(layout, timeText, lineView, dividerView, switchView, titleText)
        AppUtils.decodeString("", "")

        // Indices 0, 1 and 2 of this attribute group give the initial switch state, whether the
        // extra line is shown (both default to true) and the title text (empty if absent); the
        // array is recycled right after reading.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.attrIdGroup4)
        val string = array.getString(2)
        contentText = string ?: ""
        showSecondaryRow = array.getBoolean(1, true)
        switchChecked = array.getBoolean(0, true)
        array.recycle()

        titleText.text = contentText
        switchView.isChecked = switchChecked
        AppUtils.decodeString("", "")
        AppUtils.applyDimension(
            timeText,
            AppHelpers.adjustDimension(app.prefs.AppContextHolder.appContext, resources.getDimensionPixelSize(2131165732))
        )
        // The divider and time label follow the switch: visible when checked, gone otherwise.
        dividerView.visibility = if (switchView.isChecked) VISIBLE else GONE
        timeText.visibility = if (!switchView.isChecked) GONE else VISIBLE
        if (!showSecondaryRow) {
            lineView.visibility = GONE
        }
        layout.setOnClickListener(ClickHandler(this, 10))
        switchView.setOnClickListener(ClickHandler(switchView, 11))
        switchView.setOnCheckedChangeListener(ReminderToggleListener(this, 3))
    }

    /**
     * Returns the exception rather than throwing it, so the call can sit on the right of the elvis
     * operators in init.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException(AppUtils.decodeString("", "") + resourceName)
    }

    private fun getTimePair(): Pair<Int, Int> {
        var pair = timePair
        val zero = 0
        // With no stored time, the current clock text is split at a separator, so a text with 7
        // and 45 on either side gives Pair(7, 45). That result is not cached, and a text without
        // the separator gives Pair(0, 0).
        if (pair == null) {
            val time = app.core.DateTexts.clockTime(System.currentTimeMillis())
            if (time.contains(AppUtils.decodeString("", ""))) {
                val parts = time.split(AppUtils.decodeString("", ""))
                val hour = Integer.parseInt(WaterHelper.normalizeDigits(parts[0]))
                val minute = Integer.parseInt(WaterHelper.normalizeDigits(parts[1]))
                return Pair(hour, minute)
            }
            pair = Pair(zero, zero)
        }
        return pair
    }

    fun setTimePair(timePair: Pair<Int, Int>, listener: TimeChangeListener?) {
        this.timePair = timePair
        (binding.label as TextView).text = WaterTimeFormatter.formatTimePair(timePair)
        changeListener = listener
    }

    fun setChecked(isChecked: Boolean) {
        // Returns early when the switch already matches, so visibility and switchChecked change
        // only on a real change; setChecked on the switch then also fires its checked-change
        // listener.
        if ((binding.control as SwitchCompat).isChecked == isChecked) {
            return
        }
        val binding2 = this.binding
        (binding2.control as SwitchCompat).setChecked(isChecked)
        binding2.divider.visibility = if (isChecked) VISIBLE else GONE
        (binding2.label as TextView).visibility = if (isChecked) VISIBLE else GONE
        switchChecked = isChecked
    }

    fun setContent(content: String) {
        (binding.label as TextView).text = content
    }

    fun setOnClickListener(listener: RowClickListener) {
        hasClickListener = true
    }

    companion object {
        // Opens the time picker when the reminder is on, otherwise switches it on.
        @JvmStatic
        fun handleRowClick(view: ReminderTimeView) {
            // When the switch is off, a click only turns it on, which fires the switch's
            // checked-change listener, and logs an event.
            if (view.switchChecked) {
                if (!view.hasClickListener) {
                    val timePair = view.getTimePair()
                    // The cast requires the view's context to be an Activity; any other context
                    // throws ClassCastException.
                    val activity = view.context as Activity
                    val hour = timePair.first
                    val minute = timePair.second
                    val dialog = TimePickerDialog(activity, hour, minute)
                    // The dialog is titled with the styled content text, and its result goes to a
                    // TimeSetCallback for this view.
                    dialog.setTitleText(view.contentText)
                    dialog.listener = TimeSetCallback(view, 18)
                    dialog.show()
                }
            } else {
                (view.binding.control as SwitchCompat).setChecked(true)
                EventTracker.logEvent(view.context, AppUtils.decodeString("", ""))
            }
        }
    }

    // The switch state, change listener and time as the switch's listener reads them.
    var reminderEnabled: Boolean
        get() = switchChecked
        set(value) {
            // Only the stored flag changes; the switch and the visibility of the divider and label
            // stay as they are.
            switchChecked = value
        }

    // While true, a switch change is not passed on to the change listener.
    var suppressCallback: Boolean = false

    val listener: TimeChangeListener?
        get() = changeListener

    val time: Pair<Int, Int>?
        get() = timePair
}
