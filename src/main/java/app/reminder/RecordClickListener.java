/*
 * Click handler for one WaterRecord row of HistoryDayFragment. Mode 0 caches the record's amount
 * and time in the fragment and opens a DateTimePickerDialog whose listener is a MultiHandler for
 * the same record. Any other mode launches DeleteRecordCoroutine on the IO dispatcher, which reads
 * and then clears those cached values.
 */
package app.reminder;

import android.view.View;

import app.callback.ActivityCompanion;
import app.dialog.DateTimePickerDialog;
import app.handler.MultiHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;

public final class RecordClickListener implements View.OnClickListener
{
    public final int mode;
    public final HistoryDayFragment fragment;
    public final WaterRecord record;

    public RecordClickListener(HistoryDayFragment fragment, WaterRecord record, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public final void onClick(View view)
    {
        WaterRecord item = this.record;
        HistoryDayFragment fragment = this.fragment;

        switch (this.mode)
        {
            case 0:
            {
                // These cached values are the old state that DeleteRecordCoroutine subtracts, so
                // they must be set before that coroutine runs. After its reset, both read as zero.
                fragment.cachedStart = item.getAmount();
                fragment.cachedEnd = item.getBackupLong3();

                DateTimePickerDialog dialog = new DateTimePickerDialog(
                        fragment.requireActivity(),
                        item.getAmount(),
                        item.getBackupLong3()
                );

                dialog.listener = new MultiHandler(item, fragment);
                dialog.show();
                return;
            }

            default:
            {
                fragment.getClass();
                // The fragment's lifecycle scope cancels the work if the fragment is destroyed,
                // and the IO dispatcher keeps the record update off the main thread.
                CoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();

                BuildersKt.launch(scope, backgroundDispatcher, CoroutineStart.DEFAULT,
                        new DeleteRecordCoroutine(item, fragment, null));
                return;
            }
        }
    }
}
