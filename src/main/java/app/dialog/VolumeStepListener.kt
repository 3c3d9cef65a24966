/*
 * Handles two volume step buttons. Kind 0 raises notiSoundEffectVolume by 10 and any other kind
 * lowers it by 10, and the result is clamped to 0..100. After a step, it plays a preview at the
 * new volume, moves the volume seek bar to match and logs the value. A click at the limit does
 * nothing.
 */
package app.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import com.android.waterplan.DrinkModelCenter
import app.binding2.DialogBinding
import logging.AppLogger
import strings.StringDecoder

class VolumeStepListener(
    val dialog: SoundSettingsActivity,
    val binding: DialogBinding,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(buttonView: View) {
        when (kind) {
            0 -> {
                val current = dialog.notiSoundEffectVolume
                // For example, 95 becomes 105 and is clamped to 100. At 100 this check fails and
                // nothing runs.
                if (current < 100) {
                    val newVolume = dialog.notiSoundEffectVolume + 10
                    dialog.notiSoundEffectVolume = newVolume
                    if (dialog.notiSoundEffectVolume > 100) {
                        dialog.notiSoundEffectVolume = 100
                    }
                    // The preview and the seek bar both use the clamped value.
                    DrinkModelCenter.getInstance(dialog.getContext())
                        .reminderManager
                        .auditionNotificationSoundAsync(
                            dialog.notiSoundEffectVolume,
                            dialog.soundEffectIndex
                        )
                    (binding.volumeSeekBar as AppCompatSeekBar)
                        .setProgress(dialog.notiSoundEffectVolume)
                    val prefix = StringDecoder.decode("", "")
                    val message = prefix + dialog.notiSoundEffectVolume
                    // The message is the decoded prefix followed by the volume number.
                    AppLogger.instance.log(message)
                }
            }

            else -> {
                val current = dialog.notiSoundEffectVolume
                // For example, 5 becomes -5 and is clamped to 0. At 0 nothing runs.
                if (current > 0) {
                    val newVolume = dialog.notiSoundEffectVolume - 10
                    dialog.notiSoundEffectVolume = newVolume
                    if (dialog.notiSoundEffectVolume < 0) {
                        dialog.notiSoundEffectVolume = 0
                    }
                    DrinkModelCenter.getInstance(dialog.getContext())
                        .reminderManager
                        .auditionNotificationSoundAsync(
                            dialog.notiSoundEffectVolume,
                            dialog.soundEffectIndex
                        )
                    (binding.volumeSeekBar as AppCompatSeekBar)
                        .setProgress(dialog.notiSoundEffectVolume)
                    val prefix = StringDecoder.decode("", "")
                    val message = prefix + dialog.notiSoundEffectVolume
                    AppLogger.instance.log(message)
                }
            }
        }
    }
}
