/*
 * Keeps ReminderTimeFragment's hour and AM/PM pickers in step and saves the chosen time; modes 0
 * and 1 and any other value each choose a behaviour.
 */
package app.reminder;

import androidx.appcompat.widget.picker.NumberPickerView;

public final class TimePickerListener implements app.picker.PickerListener {
    public final ReminderTimeFragment owner;
    public final int mode;

    public TimePickerListener(ReminderTimeFragment reminderTimeFragment, int i) {
        this.mode = i;
        this.owner = reminderTimeFragment;
    }

    @Override
    public final void onValueChanged(NumberPickerView numberPickerView, int i, int i2) {
        ReminderTimeFragment reminderTimeFragment = this.owner;
        switch (this.mode) {
            case 0:
                // Uses only the new value: hours 0 to 11 set AM/PM to 0, and 12 and up set it to
                // 1, so 14 selects 1.
                reminderTimeFragment.getBinding().amPmPicker.setValue(i2 < 12 ? 0 : 1);
                reminderTimeFragment.saveSelectedTime();
                return;
            case 1:
                reminderTimeFragment.saveSelectedTime();
                return;
            default:
                int value = reminderTimeFragment.getBinding().hourPicker.getValue();
                // Moves the 24-hour value into the chosen half of the day: hour 15 with new value
                // 0 becomes 3, and hour 9 with 1 becomes 21. An hour already in that half is left
                // unchanged.
                if (i2 == 0) {
                    if (value >= 12) {
                        reminderTimeFragment.getBinding().hourPicker.setValue(value - 12);
                        return;
                    }
                    return;
                } else if (value < 12) {
                    reminderTimeFragment.getBinding().hourPicker.setValue(value + 12);
                    return;
                } else {
                    return;
                }
        }
    }
}
