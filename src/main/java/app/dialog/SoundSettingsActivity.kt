/*
 * Bottom sheet for reminder sound settings, with a sound switch, a vibration switch, a sound list,
 * and a volume bar with step buttons. The constructor inflates and checks the layout, stores the
 * views in a binding, and copies the stored sound index and volume into public fields. onCreate
 * attaches the content and wires every control. The sound switch's state decides whether the
 * volume row or a spacer is shown. onStart fixes the sheet's state, locks dragging and installs
 * the dismiss handler.
 */
package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding2.DialogBinding
import logging.AppLogger
import strings.StringDecoder
import app.ui.DispatchLambda
import app.ui.DismissAction
import app.ui.tasks.ReminderToggleListener
import ui.tip.ViewClickHandler
import app.util.ClickUtils
import app.views.ViewFinder
import bottomsheet.SheetDialog

import com.android.waterplan.data.ReminderStore

class SoundSettingsActivity(activity: Activity) :
    SheetDialog(activity) {
    val binding: DialogBinding
    /**
     * Copied from ReminderStore at construction, so later changes to the store are not reflected
     * in these fields.
     */
    @JvmField var soundEffectIndex: Int
    @JvmField var notiSoundEffectVolume: Int
    /**
     * Built on first use by DispatchLambda mode 8 and cast to SoundListAdapter when attached to
     * the list.
     */
    val adapter: Lazy<Any?>

    init {
        val view = layoutInflater.inflate(2131558538, null, false)
        // Reports the first view id that is missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException(StringDecoder.decode("", "") + view.resources.getResourceName(id))
        // Every child below is required; the first missing id throws a NullPointerException
        // carrying its resource name.
        val textView = ViewFinder.findChildViewById(2131361979, view) as TextView? ?: missingView(2131361979)
        val firstImage = ViewFinder.findChildViewById(2131362325, view) as ImageView? ?: missingView(2131362325)
        val secondImage = ViewFinder.findChildViewById(2131362326, view) as ImageView? ?: missingView(2131362326)
        val recyclerView = ViewFinder.findChildViewById(2131362697, view) as RecyclerView? ?: missingView(2131362697)
        val firstSwitch = ViewFinder.findChildViewById(2131362705, view) as SwitchCompat? ?: missingView(2131362705)
        val secondSwitch = ViewFinder.findChildViewById(2131362706, view) as SwitchCompat? ?: missingView(2131362706)
        val seekBar = ViewFinder.findChildViewById(2131362731, view) as AppCompatSeekBar? ?: missingView(2131362731)
        val space = ViewFinder.findChildViewById(2131362792, view) as Space? ?: missingView(2131362792)
        // This view is only checked for presence and is not kept in the binding.
        if (ViewFinder.findChildViewById(2131362970, view) as TextView? == null) missingView(2131362970)
        val layout = ViewFinder.findChildViewById(2131363201, view) as LinearLayout? ?: missingView(2131363201)
        binding = DialogBinding(
            view as LinearLayout, textView, firstImage, secondImage, recyclerView,
            firstSwitch, secondSwitch, seekBar, space, layout
        )
        soundEffectIndex = ReminderStore.soundEffectIndex
        notiSoundEffectVolume = ReminderStore.NotiSoundEffectVolume
        adapter = lazy(DispatchLambda(this, 8))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val soundSwitch = binding.fifthView as SwitchCompat
        // Both switches start from the stored in-app flags.
        soundSwitch.isChecked = ReminderStore.NotiSoundEffectSwitchInApp
        val vibrationSwitch = binding.sixthView as SwitchCompat
        vibrationSwitch.isChecked = ReminderStore.NotiVibrationSwitchInApp
        val layoutManager = LinearLayoutManager(context)
        (binding.fourthView as RecyclerView).run {
            // The list gets a vertical linear layout manager, and reading the lazy adapter here is
            // what creates it.
            this.layoutManager = layoutManager
            adapter = this@SoundSettingsActivity.adapter.value as SoundListAdapter
        }
        (binding.ninthView as LinearLayout).visibility = if (soundSwitch.isChecked) View.VISIBLE else View.GONE
        (binding.eighthView as Space).visibility = if (!soundSwitch.isChecked) View.VISIBLE else View.GONE
        // The volume row and the spacer start with opposite visibility, chosen from the switch's
        // initial state; the sound switch listener receives the binding and this sheet.
        soundSwitch.setOnCheckedChangeListener(ReminderSwitchListener(0, binding, this))
        vibrationSwitch.setOnCheckedChangeListener(ReminderToggleListener(binding, 1))
        // Logs the starting volume after a decoded prefix.
        AppLogger.instance.log(StringDecoder.decode("", "") + notiSoundEffectVolume)
        val volumeBar = binding.seventhView as AppCompatSeekBar
        // The seek bar starts at the copied volume.
        volumeBar.progress = notiSoundEffectVolume
        volumeBar.setOnSeekBarChangeListener(VolumeSeekListener(this))
        (binding.thirdView as ImageView).setOnClickListener(VolumeStepListener(this, binding, 0))
        (binding.secondView as ImageView).setOnClickListener(VolumeStepListener(this, binding, 1))
        // The two image buttons get VolumeStepListener modes 0 and 1; firstView's click goes
        // through ClickUtils.setOnClick to ViewClickHandler mode 4, with the binding and this
        // sheet.
        ClickUtils.setOnClick(binding.firstView, ViewClickHandler(4, binding, this))
    }

    override fun onStart() {
        super.onStart()
        // Sets state 3 and disables dragging, as DateTimePickerDialog does.
        behavior?.state = 3
        behavior?.isDraggable = false
        // The dismiss listener is set again on each start and replaces any earlier one.
        setOnDismissListener(DismissAction(this, 8))
    }

    /** The screen this sheet is shown over. */
    val mActivity: Activity
        get() = activity
}
