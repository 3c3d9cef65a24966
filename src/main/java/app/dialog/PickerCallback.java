/*
 * Receives picker results, either one index with its label or two indices with their labels.
 */
package app.dialog;

public interface PickerCallback {
    void onItemSelected(int quantity, String value);

    void onTimeSelected(int hour, int minute, String hourLabel, String minuteLabel);
}
