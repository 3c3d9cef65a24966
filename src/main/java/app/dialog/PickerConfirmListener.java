/*
 * Click listener for the value picker dialog: mode 0 reports the current selection to callback2
 * and then dismisses, and any other mode just dismisses.
 */
package app.dialog;

import android.view.View;

public final class PickerConfirmListener implements View.OnClickListener {
    public final int mode;
    public final ValuePickerDialog host;

    public PickerConfirmListener(ValuePickerDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // With a secondary picker the callback gets both indices and their labels through
                // onTimeSelected; otherwise onItemSelected gets one index and label. The indices
                // are written by ValuePickerListener and are used directly as array positions.
                if ((this.host.hasSecondary)) {
                    // Two pickers: report both selections
                    if (this.host.callback2 != null) {
                        String[] values = this.host.values;
                        String first = values[this.host.selectedIndex];
                        String[] secondaryValues = this.host.secondaryValues;
                        this.host.callback2.onTimeSelected(this.host.selectedIndex, this.host.secondaryIndex, first, secondaryValues[this.host.secondaryIndex]);
                    }
                } else {
                    if (this.host.callback2 != null) {
                        String[] values = this.host.values;
                        this.host.callback2.onItemSelected(this.host.selectedIndex, values[this.host.selectedIndex]);
                    }
                }
                // The dialog closes even when callback2 is null.
                this.host.dismiss();
                return;
            }
            default: {
                this.host.dismiss();
                return;
            }
        }
    }
}
