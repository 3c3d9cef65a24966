/*
 * Routes clicks on the edit-cup screen by the action code given at construction; the clicked view
 * is never read. Code 0 closes the screen. Code 1 opens a text-input dialog filled from the amount
 * field and writes its result back to the screen. Code 2 saves the cup on the IO dispatcher. Any
 * other code either closes the screen or starts an EditCupRunnable thread, depending on the
 * activity's source.
 */
package app.ui.tasks

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.dialog.TextInputDialog
import app.water.AppPreferences
import app.water.WaterHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import brirora.waterreminder.watertrackerapp.drinkwater.R
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.EditCupActivity

/** Handles clicks on the edit-cup screen; [action] tells which button was clicked. */
class EditCupClickListener(
    val activity: EditCupActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val dialog = TextInputDialog(activity).apply {
                    val titleText = activity.resources.getString(R.string.editDialogTitle)
                    binding.apply {
                        title.text = titleText

                        // The dialog starts from the sanitized form of the amount text, not the
                        // raw field contents.
                        val content =
                            WaterHelper.sanitizeNumber(activity.binding.amountInput.text.toString())
                        val inputView = input as EditText
                        inputView.setText(content)
                        // Puts the cursor after the last character, so typing extends the
                        // filled-in value.
                        inputView.setSelection(inputView.length())
                        // Looks up the unit label by the stored selected tab, so selectedTab must
                        // be a valid index into the non-metric option labels.
                        unit.text =
                            WaterHelper.getOptionLabels(false)[AppPreferences.instance.selectedTab]
                    }
                    // The dialog's result pair carries the new amount as first and the unit label
                    // as second; both go back into the activity's views.
                    completionListener = {
                        val newUnit = it.second
                        activity.apply {
                            binding.unitText.text = newUnit
                            binding.amountInput.setText(it.first)
                        }
                    }
                }
                dialog.show()
            }

            2 -> {
                // Runs in the activity's lifecycleScope, so the save is cancelled if that scope
                // ends before it finishes.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    saveEditedCup(activity)
                }
            }

            else -> {
                try {
                    // A non-empty source closes the screen. An empty one starts EditCupRunnable
                    // with code 2 on a plain thread outside any coroutine scope. Exceptions from
                    // either path are printed and swallowed.
                    if (activity.source.isNotEmpty()) {
                        activity.finish()
                    } else {
                        Thread(EditCupRunnable(activity, 2)).start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
