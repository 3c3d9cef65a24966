/*
 * Copies each seek bar progress change into the activity's notiSoundEffectVolume. When the touch
 * ends, it plays a preview of the selected sound effect at that volume.
 */
package app.dialog

import android.widget.SeekBar
import com.android.waterplan.DrinkModelCenter

class VolumeSeekListener(
    val dialog: SoundSettingsActivity
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        dialog.notiSoundEffectVolume = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        DrinkModelCenter.getInstance(dialog.getContext())
            .reminderManager
            .auditionNotificationSoundAsync(
                dialog.notiSoundEffectVolume,
                dialog.soundEffectIndex
            )
    }
}
