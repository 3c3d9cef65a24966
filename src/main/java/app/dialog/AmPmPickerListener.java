/*
 * Keeps an hour picker and an AM/PM picker of the cup-editing dialog consistent, with the
 * behaviour chosen by the mode given at construction. Mode 0 sets AM/PM from a new hour value, and
 * any other mode moves the hour by 12 to match a new AM/PM value.
 */
package app.dialog;

import androidx.appcompat.widget.picker.NumberPickerView;

import app.binding2.EditCupDialogBinding;

public final class AmPmPickerListener implements app.picker.PickerListener {
    public final int mode;
    public final EditCupDialogBinding picker;

    public AmPmPickerListener(EditCupDialogBinding picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onValueChanged(NumberPickerView view, int oldVal, int newVal) {
        switch (this.mode) {
            case 0: {
                // Keep the AM/PM picker in step with the 24-hour value
                NumberPickerView amPmPicker = (NumberPickerView) this.picker.amPmPicker;
                // Hours 0–11 select index 0 and 12–23 select index 1, e.g. newVal 15 selects 1.
                amPmPicker.setValue(newVal >= 12 ? 1 : 0);
                return;
            }
            default: {
                // Move the hour into the half of the day chosen on the AM/PM picker
                int hourValue = ((NumberPickerView) this.picker.hourPicker).getValue();
                NumberPickerView hourPicker = (NumberPickerView) this.picker.hourPicker;
                if (newVal != 0) {
                    // Any nonzero AM/PM value means the later half, so hour 9 becomes 21 while
                    // hours 12–23 stay unchanged.
                    if (hourValue < 12) {
                        int adjusted = hourValue + 12;
                        hourPicker.setValue(adjusted);
                    }
                    return;
                }
                // Value 0 pulls later hours back, e.g. 21 becomes 9; hours below 12 are left
                // alone.
                if (hourValue >= 12) {
                    int adjusted = hourValue - 12;
                    hourPicker.setValue(adjusted);
                }
                return;
            }
        }
    }
}
