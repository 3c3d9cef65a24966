/*
 * Forwards each picker change to the weight dialog by calling setMode with the new value; the old
 * value is ignored.
 */
package app.dialog;

import androidx.appcompat.widget.picker.NumberPickerView;

import app.picker.PickerListener;

public final class PickerValueListener implements PickerListener {
    public final WeightDialog target;

    public PickerValueListener(WeightDialog target) {
        this.target = target;
    }

    @Override
    public void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
        target.setMode(newVal);
    }
}
