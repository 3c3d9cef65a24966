/*
 * Keeps a DateTimePickerDialog's date, hour, minute and AM/PM pickers consistent, so that the last
 * date offers no time later than now. One class serves three pickers, chosen by kind: 0 reacts to
 * a date change, 1 to an hour change, and any other value to an AM/PM change. The date and hour
 * cases read the current time as 24-hour HH:mm and store it in the dialog's currentMillis. They
 * then pass full or truncated value lists to o before restoring or clamping the selection. The
 * hour case also sets AM/PM, and the AM/PM case moves the hour by 12.
 */
package app.dialog;

import androidx.appcompat.widget.picker.NumberPickerView;

import java.util.List;

import app.binding2.DialogBinding;
import app.picker.PickerListener;
import app.startup.ShowGuideRunnable;

public final class TimePickerChangeListener implements PickerListener {
    /**
     * Fixed by whoever creates the listener; it decides which of the three reactions this instance
     * performs.
     */
    public final int kind;
    public final DateTimePickerDialog owner;

    public TimePickerChangeListener(DateTimePickerDialog dateTimePickerDialog, int i) {
        this.kind = i;
        this.owner = dateTimePickerDialog;
    }

    @Override
    public final void onValueChanged(NumberPickerView numberPickerView, int oldValue, int newValue) {
        switch (this.kind) {
            case 0: {
                // Date picker: on the last date, hours and minutes may not pass the current time.
                long currentTimeMillis = System.currentTimeMillis();
                DateTimePickerDialog dateTimePickerDialog = this.owner;
                dateTimePickerDialog.currentMillis = currentTimeMillis;
                List split = kotlin.text.StringsKt.split(new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(new java.util.Date(currentTimeMillis)), new String[]{strings.StringDecoder.decode("", "")}, false, 0);
                // Current hour (0 to 23) and minute (0 to 59), parsed from the HH:mm text split at
                // the decoded separator string.
                int parseInt = Integer.parseInt((String) split.get(0));
                int parseInt2 = Integer.parseInt((String) split.get(1));
                DialogBinding binding = dateTimePickerDialog.binding;
                int hour = ((NumberPickerView) binding.hourPicker).getValue();
                NumberPickerView minutePicker = (NumberPickerView) binding.minutePicker;
                int minute = minutePicker.getValue();
                // Only the final date entry is limited by the current time; newValue is the newly
                // selected date index.
                int lastDateIndex = dateTimePickerDialog.dateEntries.size() - 1;
                NumberPickerView hourPicker = (NumberPickerView) binding.hourPicker;
                kotlin.Lazy hourValues = dateTimePickerDialog.hourValues;
                if (newValue != lastDateIndex) {
                    hourPicker.o((String[]) hourValues.getValue());
                    minutePicker.o(dateTimePickerDialog.getMinuteValues());
                    // Values read before the lists were replaced are put back, so moving away from
                    // the last date keeps the user's hour and minute.
                    hourPicker.setValue(hour);
                    minutePicker.setValue(minute);
                } else {
                    // IntRange is inclusive, so at 14:30 the hour list keeps indices 0 through 14,
                    // and a selected hour of 16 is clamped to 14.
                    hourPicker.o((String[]) kotlin.collections.ArraysKt.sliceArray((String[]) hourValues.getValue(), new kotlin.ranges.IntRange(0, parseInt)));
                    hourPicker.setValue(hour < parseInt ? hour : parseInt);
                    // Minutes are cut only when the clamped hour is the current one. At 14:30 with
                    // hour 16 and minute 45, the minute list ends at 30 and 45 becomes 30; with
                    // hour 9, all minutes stay.
                    if (hour >= parseInt) {
                        minutePicker.o((String[]) kotlin.collections.ArraysKt.sliceArray(dateTimePickerDialog.getMinuteValues(), new kotlin.ranges.IntRange(0, parseInt2)));
                        minutePicker.setValue(minute < parseInt2 ? minute : parseInt2);
                    } else {
                        minutePicker.o(dateTimePickerDialog.getMinuteValues());
                        minutePicker.setValue(minute);
                    }
                }
                return;
            }
            case 1: {
                // Hour picker: on the last date, minutes may not pass the current time; AM/PM follows the hour.
                DateTimePickerDialog dateTimePickerDialog2 = this.owner;
                DialogBinding binding2 = dateTimePickerDialog2.binding;
                int dateIndex = ((NumberPickerView) binding2.secondaryControl).getValue();
                String now = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(new java.util.Date(dateTimePickerDialog2.currentMillis = System.currentTimeMillis()));
                List split2 = kotlin.text.StringsKt.split(now, new String[]{strings.StringDecoder.decode("", "")}, false, 0);
                int parseInt3 = Integer.parseInt((String) split2.get(0));
                int parseInt4 = Integer.parseInt((String) split2.get(1));
                int minute2 = ((NumberPickerView) binding2.minutePicker).getValue();
                int lastDateIndex2 = dateTimePickerDialog2.dateEntries.size() - 1;
                NumberPickerView minutePicker2 = (NumberPickerView) binding2.minutePicker;
                if (dateIndex != lastDateIndex2) {
                    minutePicker2.o(dateTimePickerDialog2.getMinuteValues());
                    minutePicker2.setValue(minute2);
                } else if (newValue == parseInt3) {
                    minutePicker2.o((String[]) kotlin.collections.ArraysKt.sliceArray(dateTimePickerDialog2.getMinuteValues(), new kotlin.ranges.IntRange(0, parseInt4)));
                    minutePicker2.setValue(minute2 < parseInt4 ? minute2 : parseInt4);
                } else {
                    minutePicker2.o(dateTimePickerDialog2.getMinuteValues());
                    minutePicker2.setValue(minute2);
                }
                // Hours 12 to 23 select index 1 and hours 0 to 11 select index 0, so hour 13 sets
                // the AM/PM picker to 1.
                int amPm = newValue >= 12 ? 1 : 0;
                ((NumberPickerView) binding2.primaryControl).setValue(amPm);
                return;
            }
            default: {
                // AM/PM picker: shift the hour by 12.
                DateTimePickerDialog dateTimePickerDialog3 = this.owner;
                DialogBinding binding3 = dateTimePickerDialog3.binding;
                int value = ((NumberPickerView) binding3.hourPicker).getValue();
                int maxValue = ((NumberPickerView) binding3.hourPicker).getMaxValue();
                NumberPickerView hourPicker3 = (NumberPickerView) binding3.hourPicker;
                // newValue 0 moves a PM hour back to AM, so 15 becomes 3; an hour already below 12
                // is left alone.
                if (newValue == 0) {
                    if (value >= 12) {
                        hourPicker3.setValue(value - 12);
                    }
                    return;
                }
                if (value < 12) {
                    int shifted = value + 12;
                    // The hour list may be truncated on the last date, so the shifted hour is
                    // capped: with maxValue 10, hour 9 becomes 10 instead of 21.
                    if (shifted >= maxValue) {
                        shifted = maxValue;
                    }
                    hourPicker3.setValue(shifted);
                }
                // A maximum below 12 means every selectable hour is below 12, so a
                // ShowGuideRunnable built with the dialog and 7 is posted on the AM/PM picker to
                // run after 500 ms.
                if (maxValue < 12) {
                    ((NumberPickerView) binding3.primaryControl).postDelayed(new ShowGuideRunnable(dateTimePickerDialog3, 7), 500L);
                }
                return;
            }
        }
    }
}
