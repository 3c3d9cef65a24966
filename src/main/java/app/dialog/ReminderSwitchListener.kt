/*
 * Reacts to a switch change in a way that depends on kind. Kind 0 copies the state onto the
 * dialog's reminder switch, shows the details panel when on and the spacer when off, and releases
 * the reminder manager's media player when off. Any other kind runs smartSkipCoroutine on the card
 * view's lifecycle scope using the IO dispatcher. target and owner are untyped and cast per kind,
 * so they must match the kind passed in.
 */
package app.dialog

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.SwitchCompat
import com.android.waterplan.DrinkModelCenter
import app.binding2.DialogBinding
import app.binding2.ViewBinding as ReminderCardBinding
import app.account.settings.ReminderCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.account.settings.smartSkipCoroutine

class ReminderSwitchListener(
    val kind: Int,
    val target: Any?,
    val owner: Any?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val checked = isChecked
        when (kind) {
            0 -> {
                val binding = target as DialogBinding
                (binding.reminderSwitch as SwitchCompat).isChecked = checked
                // The details panel and the spacer always get opposite visibilities.
                val detailsVisibility =
                    if (checked) View.VISIBLE else View.GONE
                (binding.detailsPanel as LinearLayout).visibility = detailsVisibility
                val spacerVisibility =
                    if (!checked) View.VISIBLE else View.GONE
                (binding.spacer as Space).visibility = spacerVisibility
                if (!checked) {
                    val context = (owner as SoundSettingsActivity).getContext()
                    DrinkModelCenter.getInstance(context)
                        .reminderManager
                        .releaseMediaPlayer()
                }
            }

            else -> {
                val view = target as ReminderCardView
                val scope = view.lifecycleScope
                val dispatcher = Dispatchers.IO
                val binding = owner as ReminderCardBinding
                // The coroutine receives the checked value from the moment of the change.
                scope.launch(dispatcher) {
                    smartSkipCoroutine(checked, view, binding)
                }
            }
        }
    }
}
