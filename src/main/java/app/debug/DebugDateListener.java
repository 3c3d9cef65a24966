/*
 * Date-change listener for the debug add-drink screen that logs the picked date at debug level,
 * formatted through formatDateTime.
 */
package app.debug;

import android.widget.DatePicker;

import java.util.Calendar;

import app.binding2.DebugAddDrinkBinding;

import logging.AppLogger;

import app.util.AppUtils;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity;

public final class DebugDateListener
        implements DatePicker.OnDateChangedListener {
    public final DebugAddDrinkActivity activity;

    public DebugDateListener(DebugAddDrinkActivity debugAddDrinkActivity) {
        this.activity = debugAddDrinkActivity;
    }

    /**
     * The date is read back from the binding's date picker rather than from the callback
     * arguments. It is copied into a Calendar that keeps the current time of day.
     */
    @Override  // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int changedYear, int changedMonth, int changedDay) {
        kotlin.reflect.KProperty[] delegates = DebugAddDrinkActivity.delegates;
        DebugAddDrinkBinding binding = this.activity.getBinding();
        AppUtils.decodeString("", "");
        DatePicker picker = binding.datePicker;
        int year = picker.getYear();
        int month = picker.getMonth();
        int dayOfMonth = picker.getDayOfMonth();
        Calendar calendar = Calendar.getInstance();
        // Field ids 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // 0-based like Calendar's, so picking March gives 2 in both.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        AppLogger.INSTANCE.debug(AppUtils.decodeString("", "").concat(util.AppUtils.INSTANCE.formatDateTime(calendar.getTimeInMillis())));
    }
}
