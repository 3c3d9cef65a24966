/*
 * Stores picker changes on the value picker dialog: mode 0 writes selectedIndex and any other mode
 * writes secondaryIndex. PickerConfirmListener later reads both as positions in the dialog's label
 * arrays.
 */
package app.dialog;

import androidx.appcompat.widget.picker.NumberPickerView;

public final class ValuePickerListener implements app.picker.PickerListener {
    public final int mode;
    public final ValuePickerDialog host;

    public ValuePickerListener(ValuePickerDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        switch (this.mode) {
            case 0: {
                this.host.selectedIndex = newVal;
                return;
            }
            default: {
                this.host.secondaryIndex = newVal;
                return;
            }
        }
    }
}
