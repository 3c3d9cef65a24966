/*
 * Sums the water of every record between the fragment's rangeStart and rangeEnd and posts the
 * total to the main thread, where it goes into the fragment's adapter. The body never suspends, so
 * the query and the sum run on whatever thread the coroutine was launched on. Only the adapter
 * update is moved to the main thread.
 */
package app.reminder;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.adapter.RecordAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirora.waterreminder.watertrackerapp.drinkwater.data.WaterRecord;

/**
 * Sums the water of the day that [HistoryDayFragment] shows (its loaded range) and hands the
 * total to the record list, which shows each drink's share of it.
 */
public final class WaterTotalLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final HistoryDayFragment fragment;

    public WaterTotalLoader(HistoryDayFragment fragment)
    {
        this(fragment, null);
    }

    public WaterTotalLoader(HistoryDayFragment fragment, Continuation completion)
    {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        return new WaterTotalLoader(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((WaterTotalLoader) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ResultKt.throwOnFailure(result);
        final HistoryDayFragment fragment = this.fragment;
        ArrayList<WaterRecord> records = HistoryDayFragment.getViewModel(fragment)
                .getRecordsBetween(fragment.rangeStart, fragment.rangeEnd, false);
        // A long keeps large sums from overflowing an int. An empty range gives a total of 0, and
        // records of 250 and 300 give 550.
        long sum = 0L;
        for (WaterRecord record : records)
        {
            sum += record.getWater();
        }
        final long total = sum;
        // The adapter and its redraw belong to the main thread. By the time this runs, the
        // fragment may have been detached or lost its adapter, which is why the checks below are
        // needed.
        new Handler(Looper.getMainLooper()).post(() -> {
            RecordAdapter adapter = fragment.adapter;
            // An unchanged total skips the full redraw.
            if (fragment.isAdded() && adapter != null && adapter.getTotal() != total)
            {
                adapter.setTotal(total);
                adapter.notifyDataSetChanged();
            }
        });
        return Unit.INSTANCE;
    }
}
