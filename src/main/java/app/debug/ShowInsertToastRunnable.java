/*
 * UI-thread report for a batch insert. It builds one message from decoded text, the formatted
 * calendar time, the count and the timestamp. It writes that message to the info log and shows it
 * as a short toast.
 */
package app.debug;

import android.widget.Toast;

import logging.AppLogger;

import app.util.AppUtils;

import java.util.Calendar;

import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity;

public final class ShowInsertToastRunnable implements Runnable {
    public final Calendar calendar;
    public final long count;
    public final long timestamp;
    public final DebugAddDrinkActivity activity;

    public ShowInsertToastRunnable(Calendar calendar, long count, long timestamp, DebugAddDrinkActivity activity) {
        this.calendar = calendar;
        this.count = count;
        this.timestamp = timestamp;
        this.activity = activity;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        kotlin.reflect.KProperty[] delegates = DebugAddDrinkActivity.delegates;
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.decodeString("", ""));
        builder.append(util.AppUtils.INSTANCE.formatDateTime(this.calendar.getTimeInMillis()));
        builder.append(AppUtils.decodeString("", ""));
        // The count is narrowed to int. The two empty appends leave the text unchanged.
        builder.append((int)this.count).append("").append("");
        String s = builder.append(this.timestamp).append(AppUtils.decodeString("", "")).toString();
        AppLogger.INSTANCE.info(s);
        // Showing the toast needs the UI thread, which InsertRecordsRunnable gets through
        // runOnUiThread.
        Toast.makeText(this.activity, s, 0).show();
    }
}
