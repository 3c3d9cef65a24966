/*
 * Shows a bottom sheet with a number field and an OK button that changes the amount of the cup
 * with the lowest location. Input outside 10 to 3000 keeps the sheet open with an error. Valid
 * input dismisses the sheet at once, while a background thread reads all cups, picks the one with
 * the lowest location and writes it back through insertCup.
 */
package brirora.waterreminder.watertrackerapp.drinkwater.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import app.prefs.AppContextHolder
import brirora.waterreminder.watertrackerapp.drinkwater.data.CupsRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet to set the amount (ml, 10 to 3000) of the first cup, the one the list starts with. */
class BottomSheetSettingCups : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val amount = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        val save = Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                val value = amount.text.toString().toLongOrNull()
                // Input such as 3500 or letters is rejected here, and the labelled return leaves
                // only the click lambda.
                if (value == null || value < 10 || value > 3000) {
                    amount.error = "10 - 3000"
                    return@setOnClickListener
                }
                Thread {
                    val dao = CupsRepository.getInstance(AppContextHolder.appContext).cupsDao()
                    // With no stored cups nothing is written, yet the sheet still closes.
                    val first = dao.getAll().minByOrNull { it.location }
                    if (first != null) {
                        first.amount = value
                        dao.insertCup(first)
                    }
                }.start()
                dismiss()
            }
        }
        content.addView(amount)
        content.addView(save)
        return content
    }
}
