/*
 * Handles a click on the debug add-drink screen in one of two ways, chosen by mode. Mode 0 builds
 * a timestamp from the activity's date picker and selected hour/minute pair, reads a drink size
 * and a quantity, and passes one prepared WaterRecord to a background thread for insertion. Any
 * other mode passes the same DAO to ClearDatabaseCoroutine on the IO dispatcher.
 */
package app.debug

import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import app.util.AppUtils
import java.util.Calendar
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecordRepository
import brirora.waterreminder.watertrackerapp.drinkwater.debug.DebugAddDrinkActivity

/**
 * Only mode 0 takes the insert path, and every other value takes the clear path, so an unexpected
 * mode never inserts.
 */
class AddDrinkClickListener(
    private val activity: DebugAddDrinkActivity,
    private val mode: Int
) : Function1<Button, Unit> {

    override operator fun invoke(v: Button) {
        when (mode) {
            0 -> run {
                val dp = activity.binding.datePicker
                // Monta timestamp a partir do DatePicker + HH:mm selecionado
                val year = dp.year
                // DatePicker.month is zero-based, like Calendar.MONTH, so it is passed straight
                // through without adding or subtracting one.
                val month = dp.month
                val day = dp.dayOfMonth
                // Starting from getInstance keeps the default time zone, so the result is local
                // time; zeroing seconds and milliseconds makes a pick of 08:30 land on exactly
                // 08:30:00.000.
                val cal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.HOUR_OF_DAY, activity.time.first)
                    set(Calendar.MINUTE, activity.time.second)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val timestamp = cal.timeInMillis

                // The drink size is read from edDrinkSize with the bounds 50 and 3000.
                val amount = with(activity) { activity.binding.edDrinkSize.parseBoundedLong(50L, 3000L) }
                // The quantity field is cast to EditText before parsing with the bounds 5 and 500;
                // a view of any other type throws here.
                val quantity = with(activity) { (activity.binding.textView as EditText).parseBoundedLong(5L, 500L) }
                // A quantity below 1 shows a toast and returns before the DAO is fetched, so no
                // thread is started.
                if (quantity < 1) {
                    Toast.makeText(activity, AppUtils.decodeString("", ""), Toast.LENGTH_SHORT).show()
                    return
                }

                val dao = WaterRecordRepository.getInstance(app.prefs.AppContextHolder.appContext).waterRecordDao()
                // The same amount fills both amount and water, and the timestamp is copied into
                // time and both backup longs.
                val record = WaterRecord().apply {
                    this.amount = amount
                    this.water = amount
                    time = timestamp
                    BackupLong2 = time
                    BackupLong3 = time
                }

                // Inserts the records off the main thread
                Thread(InsertRecordsRunnable(quantity, activity, dao, record, cal, amount)).start()
            }
            else -> run {
                val dao = WaterRecordRepository.getInstance(app.prefs.AppContextHolder.appContext).waterRecordDao()
                val clearDatabaseCoroutine = ClearDatabaseCoroutine(dao, activity, null)
                // lifecycleScope cancels the job when the activity is destroyed.
                CoroutineLauncher.launch(activity.lifecycleScope, Dispatchers.IO, clearDatabaseCoroutine, 2)
            }
        }
    }
}
