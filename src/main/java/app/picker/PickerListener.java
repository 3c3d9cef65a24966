/*
 * Callback that receives the picker together with its previous and new values.
 */
package app.picker;

import androidx.appcompat.widget.picker.NumberPickerView;

/**
 * 数字滚轮选择的onChanged接口
 */
public interface PickerListener {

    void onValueChanged(NumberPickerView picker, int oldVal, int newVal);
}
