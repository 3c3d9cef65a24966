package app.dialog

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.SwitchCompat
import com.android.waterplan.DrinkModelCenter
import app.binding2.DialogBinding
import databinding.ReminderCardBinding
import app.account.settings.ReminderCardView
import app.account.settings.SmartSkipCoroutine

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
                val scope = view.getLifecycleScope()
                val dispatcher = o9.K_2.b
                val block = SmartSkipCoroutine(checked, view, owner as ReminderCardBinding?, null)
                o9.C_2.u(
                    scope,
                    dispatcher,
                    block,
                    2
                )
            }
        }
    }
}
