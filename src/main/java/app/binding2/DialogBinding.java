package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.picker.NumberPickerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the bottom-sheet dialogs with nine views: the date and time picker dialog and
 * the sound settings dialog. The views are numbered in the order of their layout; the named
 * fields are the same views under the names their dialogs use.
 */
public final class DialogBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final View ninthView;

    /**
     * The fifth to ninth views under their dialogs' names: the AM/PM picker or sound switch, the
     * date picker or vibration switch, the hour picker or volume bar, the minute picker or spacer,
     * and the volume panel.
     */
    public final View primaryControl;
    public final View secondaryControl;
    public final View hourPicker;
    public final View minutePicker;
    public final View reminderSwitch;
    public final View switchView;
    public final View volumeSeekBar;
    public final View spacer;
    public final View detailsPanel;

    /** The date and time picker dialog. */
    public DialogBinding(LinearLayout rootView, TextView cancelText, TextView confirmText, EditText editText,
                         NumberPickerView amPmPicker, NumberPickerView datePicker, NumberPickerView hourPicker,
                         NumberPickerView minutePicker, TextView unitText, View bottomView) {
        this.rootView = rootView;
        this.firstView = cancelText;
        this.secondView = confirmText;
        this.thirdView = unitText;
        this.fourthView = editText;
        this.fifthView = amPmPicker;
        this.sixthView = datePicker;
        this.seventhView = hourPicker;
        this.eighthView = minutePicker;
        this.ninthView = bottomView;
        this.primaryControl = fifthView;
        this.secondaryControl = sixthView;
        this.reminderSwitch = fifthView;
        this.switchView = sixthView;
        this.hourPicker = seventhView;
        this.volumeSeekBar = seventhView;
        this.minutePicker = eighthView;
        this.spacer = eighthView;
        this.detailsPanel = ninthView;
    }

    /** The sound settings dialog. */
    public DialogBinding(LinearLayout rootView, TextView doneText, ImageView volumeDown, ImageView volumeUp,
                         RecyclerView soundList, SwitchCompat soundSwitch, SwitchCompat vibrationSwitch,
                         AppCompatSeekBar volumeBar, Space space, LinearLayout volumePanel) {
        this.rootView = rootView;
        this.firstView = doneText;
        this.secondView = volumeDown;
        this.thirdView = volumeUp;
        this.fourthView = soundList;
        this.fifthView = soundSwitch;
        this.sixthView = vibrationSwitch;
        this.seventhView = volumeBar;
        this.eighthView = space;
        this.ninthView = volumePanel;
        this.primaryControl = fifthView;
        this.secondaryControl = sixthView;
        this.reminderSwitch = fifthView;
        this.switchView = sixthView;
        this.hourPicker = seventhView;
        this.volumeSeekBar = seventhView;
        this.minutePicker = eighthView;
        this.spacer = eighthView;
        this.detailsPanel = ninthView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
