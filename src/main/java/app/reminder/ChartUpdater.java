/*
 * Turns a day's hourly totals and records, gathered by HourlyStatsLoader, into chart points, the
 * record list or the empty view, and a refreshed header. HourlyStatsLoader passes the per-hour
 * sums, the day's records and the day start, and runs this on the main dispatcher. invokeSuspend
 * updates the chart, then fills the adapter, then refreshes the header, in that order. It has no
 * suspension points, so invoke runs the body straight through and returns Unit.
 */
package app.reminder;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecordAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChartUpdater extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final HistoryDayFragment owner;
    /**
     * Per-hour totals as Numbers, in hour order, one entry per hour.
     */
    public final ArrayList amounts;
    /**
     * The day's records. Only the first 20 reach the adapter.
     */
    public final ArrayList records;
    /**
     * Passed to updateHeader. The chart instead uses the fragment's selectedDay.
     */
    public final long dayStart;

    public ChartUpdater(HistoryDayFragment owner, ArrayList amounts,
                        ArrayList records, long dayStart, Continuation completion)
    {
        super(2, completion);
        this.owner = owner;
        this.amounts = amounts;
        this.records = records;
        this.dayStart = dayStart;
    }

    /**
     * Builds a fresh instance carrying the same captured values, as the coroutine machinery
     * requires for each start.
     */
    @Override
    public final Continuation create(Object scope, Continuation completion)
    {
        ArrayList records = this.records;
        ArrayList amounts = this.amounts;
        HistoryDayFragment owner = this.owner;
        long dayStart = this.dayStart;
        return new ChartUpdater(owner, amounts, records, dayStart, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        ChartUpdater updater = (ChartUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object scope)
    {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(scope);

        HistoryDayFragment fragment = this.owner;
        boolean isAdded = fragment.isAdded();
        Unit unit = Unit.INSTANCE;

        // A detached fragment gets no update at all: the chart, the list and the header are all
        // skipped.
        if (!isAdded)
        {
            return unit;
        }

        long selectedDay = fragment.selectedDay;

        // Running total per hour; hours without drinks stay at zero
        ArrayList cumulativeData = new ArrayList();
        long runningTotal = 0L;

        for (Number number : (Iterable<? extends Number>) this.amounts)
        {
            long amount = number.longValue();

            // Example: amounts 0, 250, 0, 300 give points 0, 250, 0, 550. The running total keeps
            // growing, but an hour with no drinks is plotted as zero rather than as the total so
            // far.
            if (amount != 0L)
            {
                runningTotal += amount;
                cumulativeData.add(Long.valueOf(runningTotal));
            }
            else
            {
                cumulativeData.add(Long.valueOf(0L));
            }
        }

        fragment.getBinding().chartInclude.updateChart(selectedDay, cumulativeData);

        ArrayList recordList = this.records;

        if (recordList.isEmpty())
        {
            // An empty day hides the list and shows the empty view, leaving the adapter's previous
            // items in place.
            fragment.getBinding().recyclerView.setVisibility(View.GONE);
            fragment.getBinding().getEmptyView().setVisibility(View.VISIBLE);
        }
        else
        {
            RecordAdapter adapter = fragment.adapter;

            // Without an adapter the list is still made visible, just without new items.
            if (adapter != null)
            {
                // subList is a view of the records list, not a copy. A day with 35 records shows
                // the first 20.
                List toSubmit = (recordList.size() > 20) ? recordList.subList(0, 20) : recordList;
                adapter.setItems(toSubmit);
            }

            fragment.getBinding().getEmptyView().setVisibility(View.GONE);
            fragment.getBinding().recyclerView.setVisibility(View.VISIBLE);
        }

        fragment.updateHeader(this.dayStart);
        return unit;
    }
}
