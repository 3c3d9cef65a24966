package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * A text watcher that limits the entered value to a maximum
 */
class MaxValueTextWatcher(
    private val editText: EditText,
    private val maxValue: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No operation needed before text changes
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No operation needed during text changes
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return

        // Drop the last typed character while the flag is set
        if (WaterUtils.reminderShown) {
            editText.setText(text.substring(0, text.length - 1))
            editText.setSelection(editText.text.length)
        }

        // Parse current volume
        val currentVolume = WaterUtils.checker.parseVolume(text)
        if (currentVolume <= 0) return

        // Convert for comparison with the maximum
        val valueInMl = WaterUtils.convertToMl(currentVolume).toDouble()

        // If exceeds maximum, truncate to max value
        if (valueInMl > maxValue) {
            editText.setText(WaterUtils.formatVolume(maxValue.toLong()))
            editText.setSelection(editText.text.length)
        }
    }
}
