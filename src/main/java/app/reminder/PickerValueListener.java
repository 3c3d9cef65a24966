/*
 * Handles value changes from PickerFragment's pickers, with mode choosing the behaviour. It keeps
 * the 24-hour hour picker and the AM/PM picker in agreement before calling commitSelection. Mode 0
 * reacts to the hour picker, mode 1 only commits, and any other mode reacts to the AM/PM picker.
 */
package app.reminder;

import androidx.appcompat.widget.picker.NumberPickerView;

import app.picker.PickerListener;

public final class PickerValueListener implements PickerListener
{
    public final int mode;
    public final PickerFragment fragment;

    public PickerValueListener(PickerFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(NumberPickerView view, int oldValue, int newValue)
    {
        PickerFragment fragment = this.fragment;

        switch (this.mode)
        {
            case 0:
            {

                // Guarded so that the binding is touched only while the fragment is added and has
                // a view. A change arriving otherwise is dropped without a commit.
                if (fragment.isAdded() && fragment.getView() != null)
                {
                    int hour24;
                    if (newValue < 12)
                    {
                        // hour24 holds the AM/PM picker index: hours 0 to 11 give 0 and 12 to 23
                        // give 1, so 14 sets it to 1.
                        hour24 = 0;
                    }
                    else
                    {
                        hour24 = 1;
                    }

                    fragment.getBinding().amPmPicker.setValue(hour24);
                    fragment.commitSelection();
                }
                return;
            }

            case 1:
            {
                fragment.commitSelection();
                return;
            }

            default:
            {
                // Example: hour 15 with AM/PM set to 0 becomes 3, and hour 3 with AM/PM set to 1
                // becomes 15. An hour already in the chosen half is left alone.
                int currentHour = fragment.getBinding().hourPicker.getValue();

                // Keep the 24-hour value in the half of the day chosen by the AM/PM picker
                if (newValue == 0)
                {
                    if (currentHour >= 12)
                    {
                        fragment.getBinding().hourPicker.setValue(currentHour - 12);
                    }
                }
                else
                {
                    if (currentHour < 12)
                    {
                        fragment.getBinding().hourPicker.setValue(currentHour + 12);
                    }
                }

                fragment.commitSelection();
                return;
            }
        }
    }
}
