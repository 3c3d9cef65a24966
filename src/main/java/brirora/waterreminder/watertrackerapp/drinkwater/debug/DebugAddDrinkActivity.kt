/*
 * A debug screen for entering a drink, where the activity itself serves as the checked-change,
 * time-changed and text-change listener for its own views. The add and sample buttons go through
 * AddDrinkClickListener, the flag button through ViewClickHandler, and the date picker through
 * DebugDateListener. The custom-time switch shows or hides the time picker, and time changes write
 * the hour to textView. parseBoundedLong checks a numeric field against a range and shows a toast
 * on bad input. time is a public mutable TimeValue, starting as TimeValue(12, 0).
 */
package brirora.waterreminder.watertrackerapp.drinkwater.debug

import app.activity.EdgeToEdgeActivity
import app.ads.AdsInitializer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TimePicker
import android.widget.Toast
import com.android.waterplan.R
import app.binding2.DebugAddDrinkBinding
import app.debug.AddDrinkClickListener
import app.debug.DebugDateListener
import ui.tip.ViewClickHandler
import app.binding.BindingInflater
import time.TimeValue
import app.util.AppUtils
import viewbinding.ViewBindingProperty

class DebugAddDrinkActivity :
    EdgeToEdgeActivity(),
    CompoundButton.OnCheckedChangeListener, TimePicker.OnTimeChangedListener, TextWatcher {

    val binding: DebugAddDrinkBinding by ViewBindingProperty({ it: Any -> BindingInflater(1, 2)(it) as DebugAddDrinkBinding }, 0)

    var time = TimeValue(12, 0)

    override fun getLayoutId(): Int = R.layout.debug_add_drink

    override fun initListeners() {
        binding.apply {
            timePicker.setOnTimeChangedListener(this@DebugAddDrinkActivity)
            customSwitchTime.setOnCheckedChangeListener(this@DebugAddDrinkActivity)
            edDrinkSize.addTextChangedListener(this@DebugAddDrinkActivity)
            // addDrink and addSamples share the AddDrinkClickListener class and differ only by the
            // selector 0 or 1; both also receive this activity.
            AdsInitializer.setProtectedClickListener(addDrink, AddDrinkClickListener(this@DebugAddDrinkActivity, 0))
            AdsInitializer.setProtectedClickListener(addSamples, AddDrinkClickListener(this@DebugAddDrinkActivity, 1))
            // Inside binding.apply the bare this is the binding, so ViewClickHandler receives
            // selector 7, the activity and the binding.
            AdsInitializer.setProtectedClickListener(autoHideNativeFlag, ViewClickHandler(7, this@DebugAddDrinkActivity, this))
            datePicker.setOnDateChangedListener(DebugDateListener(this@DebugAddDrinkActivity))
        }
    }

    override fun prepareContent() {
        setupStatusBar()
    }

    /**
     * buttonView is ignored, so any switch registered with this activity would toggle the time
     * picker; here only customSwitchTime is registered. GONE also frees the picker's space in the
     * layout.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.timePicker.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Only the hour reaches textView, so picking 14:30 shows 14. The time field is not updated by
     * this callback.
     */
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        binding.textView.text = "$hourOfDay"
    }

    // Accepts values in 0..max; anything else falls back to the given value
    fun EditText.parseBoundedLong(fallback: Long, max: Long): Long {
        val input = text.toString()
        return try {
            val parsed = input.toLong()
            if (0L <= parsed && parsed <= max) {
                setText(parsed.toString())
                parsed
            } else {
                Toast.makeText(this@DebugAddDrinkActivity, AppUtils.decodeString("", ""), Toast.LENGTH_SHORT).show()
                fallback
            }
        } catch (e: Exception) {
            Toast.makeText(this@DebugAddDrinkActivity, AppUtils.decodeString("", ""), Toast.LENGTH_SHORT).show()
            setText(fallback.toString())
            fallback
        }
    }

    companion object {
        // The delegated properties of this screen, in declaration order (read from Java)
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<*>> = arrayOf(DebugAddDrinkActivity::binding)
    }
}
