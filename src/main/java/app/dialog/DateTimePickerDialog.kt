/*
 * Shows a bottom sheet where the user types an amount and picks a date, an hour, a minute and, in
 * 12-hour mode, AM or PM. The constructor inflates and checks every view, fills a binding and sets
 * up lazy option lists. It then calls setContentView, whose override fills the pickers from those
 * fields, so the fields must be assigned first. The date list covers 301 days counted from the
 * construction time. When the selected day is today, the hour and minute lists stop at the current
 * time. DialogClickListener2 handles cancel and confirm, reading the binding and the date list
 * back to build the result.
 */
package app.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.picker.NumberPickerView

import app.binding2.DialogBinding
import app.core.WaterTimeFormatter
import fonts.FontLoader
import app.startup.ShowGuideRunnable
import strings.StringDecoder
import util.AppUtils
import app.views.ViewFinder
import app.water.AppPreferences
import app.water.WaterHelper
import bottomsheet.SheetDialog

/**
 * originalMillis is passed back as the amount when the text is left at its placeholder;
 * selectedMillis sets the date and time shown at first.
 */
class DateTimePickerDialog(activity: Activity, val originalMillis: Long, val selectedMillis: Long) :
    SheetDialog(activity) {
    /**
     * Receives onRangeChanged with the amount and the picked time when the entry is confirmed;
     * while null, a confirmed result is dropped.
     */
    @JvmField var listener: RangeChangeListener? = null
    @JvmField val binding: DialogBinding
    val is24Hour: Boolean
    /**
     * Construction time, used as "now" both for building the date list and for limiting today's
     * hours and minutes.
     */
    @JvmField var currentMillis: Long
    /**
     * Each option list is built on first use by OptionsSupplier, with a distinct mode number per
     * list.
     */
    val dayLabels: Lazy<Any?>
    val monthLabels: Lazy<Any?>
    @JvmField val hourValues: Lazy<Any?>
    @JvmField val minuteValues: Lazy<Any?>
    val amPmValues: Lazy<Any?>
    /**
     * Formatted day labels filled by setContentView; after reversal, index 0 is the day for a
     * shift of 300 and the last index is the day for a shift of 0.
     */
    @JvmField val dateEntries: ArrayList<String>
    val placeholderText: Lazy<Any?>

    init {
        val view = layoutInflater.inflate(2131558512, null, false)
        // Reports the first view id that is missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException(StringDecoder.decode("", "") + view.resources.getResourceName(id))
        // Every child below is required; the elvis falls through to missingView, so construction
        // fails at the first absent id.
        val firstText = ViewFinder.findChildViewById(2131361980, view) as TextView? ?: missingView(2131361980)
        val secondText = ViewFinder.findChildViewById(2131361984, view) as TextView? ?: missingView(2131361984)
        val editText = ViewFinder.findChildViewById(2131362161, view) as EditText? ?: missingView(2131362161)
        val firstPicker = ViewFinder.findChildViewById(2131362591, view) as NumberPickerView? ?: missingView(2131362591)
        val secondPicker = ViewFinder.findChildViewById(2131362592, view) as NumberPickerView? ?: missingView(2131362592)
        val thirdPicker = ViewFinder.findChildViewById(2131362593, view) as NumberPickerView? ?: missingView(2131362593)
        // This layout is only checked for presence and is not kept in the binding.
        if (ViewFinder.findChildViewById(2131362594, view) as LinearLayout? == null) missingView(2131362594)
        val fourthPicker = ViewFinder.findChildViewById(2131362596, view) as NumberPickerView? ?: missingView(2131362596)
        val thirdText = ViewFinder.findChildViewById(2131363142, view) as TextView? ?: missingView(2131363142)
        val otherView = ViewFinder.findChildViewById(2131363240, view) ?: missingView(2131363240)
        val layout = view as LinearLayout
        binding = DialogBinding(
            layout, firstText, secondText, editText,
            firstPicker, secondPicker, thirdPicker, fourthPicker, thirdText, otherView
        )
        // Read once; it decides whether the AM/PM picker is shown.
        is24Hour = WaterTimeFormatter.is24HourFormat(context)
        currentMillis = System.currentTimeMillis()
        dayLabels = lazy(OptionsSupplier(this, 0))
        monthLabels = lazy(OptionsSupplier(this, 1))
        hourValues = lazy(OptionsSupplier(this, 2))
        minuteValues = lazy(OptionsSupplier(this, 3))
        amPmValues = lazy(OptionsSupplier(this, 4))
        dateEntries = ArrayList()
        placeholderText = lazy(OptionsSupplier(this, 5))
        // Called only after binding and all lazy fields are set, because the override reads them.
        setContentView(layout)
        // Each picker gets one typeface for normal items and a second, created in bold style, for
        // the selected item.
        secondPicker.setContentNormalTextTypeface(Typeface.create(FontLoader.load(context, 2131296263), 0))
        thirdPicker.setContentNormalTextTypeface(Typeface.create(FontLoader.load(context, 2131296263), 0))
        fourthPicker.setContentNormalTextTypeface(Typeface.create(FontLoader.load(context, 2131296263), 0))
        firstPicker.setContentNormalTextTypeface(Typeface.create(FontLoader.load(context, 2131296263), 0))
        secondPicker.setContentSelectedTextTypeface(Typeface.create(FontLoader.load(context, 2131296261), 1))
        thirdPicker.setContentSelectedTextTypeface(Typeface.create(FontLoader.load(context, 2131296261), 1))
        fourthPicker.setContentSelectedTextTypeface(Typeface.create(FontLoader.load(context, 2131296261), 1))
        firstPicker.setContentSelectedTextTypeface(Typeface.create(FontLoader.load(context, 2131296261), 1))
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val amPm = binding.fifthView as NumberPickerView
        amPm.visibility = if (!is24Hour) View.VISIBLE else View.GONE

        // The text field starts focused, holding the placeholder fully selected so that typing
        // replaces it.
        val fileNameDisplay = binding.fourthView as EditText
        fileNameDisplay.requestFocus()
        fileNameDisplay.setText(placeholderText.value as String)
        fileNameDisplay.selectAll()
        (binding.thirdView as TextView).text = WaterHelper.getOptionLabels(false)[AppPreferences.instance.selectedTab]

        // Focus is requested again once the field is focusable in touch mode; ShowGuideRunnable is
        // then posted to run with this field 300 ms later on the main thread.
        fileNameDisplay.isFocusable = true
        fileNameDisplay.isFocusableInTouchMode = true
        fileNameDisplay.requestFocus()
        Handler(Looper.getMainLooper()).postDelayed(ShowGuideRunnable(fileNameDisplay, 15), 300)
        // Builds 301 labels for day shifts 0 through 300 from currentMillis, then reverses them;
        // DialogClickListener2 undoes this with size - 1 - index.
        for (i in 0..300) {
            val shiftedTime = AppUtils.shiftDays(i, currentMillis)
            dateEntries.add(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(java.util.Date(shiftedTime)))
        }
        dateEntries.reverse()
        val dateSelector = binding.sixthView as NumberPickerView
        dateSelector.o(dateEntries.toTypedArray())
        // The selected day is matched by its formatted label, and indexOf returns the first match;
        // if the day is not in the list (-1), the picker keeps its default value.
        val currentDateIndex = dateEntries.indexOf(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(java.util.Date(selectedMillis)))
        if (currentDateIndex != -1) dateSelector.value = currentDateIndex

        // The first two pieces of each formatted time are read as the hour (0–23) and the minute.
        val currentParts = java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(java.util.Date(currentMillis)).split(StringDecoder.decode("", ""))
        val max_hour = currentParts[0].toInt()
        val max_minute = currentParts[1].toInt()

        val selectedParts = java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(java.util.Date(selectedMillis)).split(StringDecoder.decode("", ""))
        val hour = selectedParts[0].toInt()
        val minute = selectedParts[1].toInt()

        val hourSelector = binding.seventhView as NumberPickerView
        val minuteSelector = binding.eighthView as NumberPickerView
        // On the same calendar day as now, hours run 0..max_hour, and if the selected hour is the
        // current hour, minutes run 0..max_minute; e.g. at 14:20 with 14:45 selected, minutes are
        // 0..20 and 20 is shown.
        if (AppUtils.getStartOfDay(selectedMillis) == AppUtils.getStartOfDay(currentMillis)) {
            hourSelector.o((hourValues.value as Array<String>).sliceArray(0..max_hour))
            if (hour == max_hour) {
                minuteSelector.o(getMinuteValues().sliceArray(0..max_minute))
                minuteSelector.value =
                    when {
                        minute < max_minute -> minute
                        else -> max_minute
                    }
            } else {
                minuteSelector.o(getMinuteValues())
                minuteSelector.value = minute
            }
            // A selected hour later than the current one is clamped to max_hour.
            hourSelector.value = when {
                hour < max_hour -> hour
                else -> max_hour
            }
        } else {
            // On any other day the full lists are used, with the selected values unchanged.
            hourSelector.o(hourValues.value as Array<String>)
            minuteSelector.o(getMinuteValues())
            hourSelector.value = hour
            minuteSelector.value = minute
        }

        val amPmValues = amPmValues.value as Array<String>
        amPm.o(amPmValues)
        // The 24-hour value picks 0 for hours before noon and 1 otherwise.
        amPm.value = when {
            hour < 12 -> 0
            else -> 1
        }

        // Добавить обработчики событий
        dateSelector.setOnValueChangedListener(TimePickerChangeListener(this, 0))
        hourSelector.setOnValueChangedListener(TimePickerChangeListener(this, 1))
        amPm.setOnValueChangedListener(TimePickerChangeListener(this, 2))
        // firstView only dismisses (mode 0); secondView validates the input and delivers the
        // result (mode 1).
        binding.firstView.setOnClickListener(DialogClickListener2(this, 0))
        (binding.secondView as TextView).setOnClickListener(DialogClickListener2(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // Sets the sheet behavior to state 3 and turns off dragging, so the sheet cannot be
        // dragged away.
        behavior?.state = 3
        behavior?.isDraggable = false
    }

    /**
     * Casts the lazily built minute list to its array type.
     */
    fun getMinuteValues(): Array<String> {
        return minuteValues.value as Array<String>
    }
}
