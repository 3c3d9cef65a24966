/*
 * Background job for the debug add-drink screen that inserts the same WaterRecord count times. It
 * then posts a ShowInsertToastRunnable to the UI thread to report the date, count and timestamp,
 * and finally posts an event on EventChannel. The calendar and timestamp are only passed on for
 * that report, and the record is inserted as given.
 */
package app.debug;


import app.events.EventChannel;

import app.water.WaterRecordDao;

import app.util.AppUtils;

import java.util.Calendar;

import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity;

public final class InsertRecordsRunnable implements Runnable {
    public final long count;
    public final DebugAddDrinkActivity activity;
    public final WaterRecordDao dao;
    public final WaterRecord record;
    public final Calendar calendar;
    public final long timestamp;

    public InsertRecordsRunnable(long count, DebugAddDrinkActivity debugAddDrinkActivity, WaterRecordDao waterRecordDao, WaterRecord waterRecord, Calendar calendar, long timestamp) {
        this.count = count;
        this.activity = debugAddDrinkActivity;
        this.dao = waterRecordDao;
        this.record = waterRecord;
        this.calendar = calendar;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long count = this.count;
        DebugAddDrinkActivity activity = this.activity;
        WaterRecordDao dao = this.dao;
        WaterRecord record = this.record;
        Calendar calendar = this.calendar;
        long timestamp = this.timestamp;
        // The count is narrowed to int. Any total below 1 skips the loop, yet the toast and the
        // event still follow.
        int total = (int)count;
        int inserted = 1;
        // inserts the same record the requested number of times
        if(1 <= total) {
            // The counter runs from 1 up to total, so a count of 3 gives exactly three inserts of
            // the one record object.
            while(true) {
                // Each insert takes the repository class lock on its own, so other holders of that
                // lock can run between inserts.
                synchronized(WaterRecordRepository.class) {
                    dao.insert(record);
                }
                if(inserted == total) {
                    break;
                }
                ++inserted;
            }
        }
        activity.runOnUiThread(new ShowInsertToastRunnable(calendar, count, timestamp, activity));
        kotlin.Lazy lazyInstance = EventChannel.lazyInstance;
        EventChannel.getInstance().post(AppUtils.decodeString("", ""));
    }
}
