/*
 * Runnable whose mode picks one of three jobs. Mode 0 inserts a debug water record of the given
 * amount, then queues a mode 1 job on the UI thread. Mode 1 shows a toast with that amount. Any
 * other mode pushes the value into a LottieWaveProgressView. The target is cast to the type each
 * mode expects, so a target and mode that do not match throw ClassCastException.
 */
package app.debug;

import android.view.KeyEvent;
import android.widget.Toast;

import app.callback.ActivityCompanion;
import app.water.WaterRecordDao;
import app.events.EventChannel;
import app.util.AppUtils;
import app.wave.WaveProgressView;

import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository;
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.activity.NewUserGuideDoneActivity;
import brirora.waterreminder.watertrackerapp.drinkwater.ui.view.LottieWaveProgressView;

public final class DebugRunnable implements Runnable {
    public final KeyEvent.Callback target;
    public final double value;
    public final int mode;

    /**
     * This constructor always builds a mode 0 job that targets a DebugActivity.
     */
    public DebugRunnable(double d, DebugActivity debugActivity) {
        this.mode = 0;
        this.value = d;
        this.target = debugActivity;
    }

    public DebugRunnable(KeyEvent.Callback callback, double d, int i) {
        this.mode = i;
        this.target = callback;
        this.value = d;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                double amount = this.value;
                DebugActivity activity = (DebugActivity)this.target;
                WaterRecordDao recordDao = WaterRecordRepository.Companion.getInstance(app.prefs.AppContextHolder.appContext).waterRecordDao();
                WaterRecord record = new WaterRecord();
                // The double amount is truncated toward zero, so 250.7 stores 250 as both amount
                // and water.
                record.setAmount(((long)amount));
                record.setWater(((long)amount));
                record.setTime(System.currentTimeMillis());
                // Both backup longs copy the record time, so all three hold the same timestamp.
                record.setBackupLong2(record.getTime());
                record.setBackupLong3(record.getTime());
                // Inserts lock on the repository class object, the same lock InsertRecordsRunnable
                // uses, so debug inserts from these runnables never overlap.
                synchronized(WaterRecordRepository.class) {
                    recordDao.insert(record);
                }
                // The toast is posted to the UI thread because Toast must be shown there. The
                // EventChannel event is posted after the insert has completed.
                activity.runOnUiThread(new DebugRunnable(activity, amount, 1));
                kotlin.Lazy lazyInstance = EventChannel.lazyInstance;
                EventChannel.getInstance().post(AppUtils.decodeString("", ""));
                return;
            case 1:
                // The value is truncated to int before it is joined with the decoded suffix.
                String message = ((int)this.value) + AppUtils.decodeString("", "");
                Toast.makeText(((DebugActivity)this.target), message, 0).show();
                return;
            default:
                // Any mode other than 0 or 1 lands here. The null and true arguments are passed
                // straight through to updateProgress.
                WaveProgressView.updateProgress(((LottieWaveProgressView)this.target), this.value, null, true);
        }
    }
}
